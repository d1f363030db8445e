/*
 * Holds three alert flags, defaulting to enabled, changes allowed, and registration at startup.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;

final class Alert extends Configuration {
    boolean enabled = true;
    boolean disableChanges = false;
    boolean registerStartup = true;
}
