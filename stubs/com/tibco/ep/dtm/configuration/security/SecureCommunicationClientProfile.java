/*
 * Finds an active profile by exact name, or throws ConfigurationException.
 */
package com.tibco.ep.dtm.configuration.security;

import com.kabira.platform.switchconfig.ConfigurationException;
import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;

/** Stand-in for the runtime's secure communication client profile. */
public class SecureCommunicationClientProfile extends Configuration {
    String name;
    public boolean requireClientAuthentication;

    public static SecureCommunicationClientProfile get(String name) throws ConfigurationException {
        for (SecureCommunicationClientProfile profile : active(SecureCommunicationClientProfile.class)) {
            if (profile.name.equals(name)) {
                return profile;
            }
        }
        throw new ConfigurationException("no secure communication client profile named " + name);
    }
}
