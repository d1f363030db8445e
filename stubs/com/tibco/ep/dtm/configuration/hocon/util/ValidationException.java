/*
 * An exception carrying only a message.
 */
package com.tibco.ep.dtm.configuration.hocon.util;

/** Stand-in for the runtime's configuration validation error. */
public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
