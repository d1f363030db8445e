/*
 * An exception carrying only a message.
 */
package com.kabira.platform.switchconfig;

/** Stand-in for the runtime's configuration lookup error. */
public class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
