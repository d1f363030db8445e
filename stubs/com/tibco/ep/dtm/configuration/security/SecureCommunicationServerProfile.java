/*
 * Finds an active profile by exact name, or throws ConfigurationException.
 */
package com.tibco.ep.dtm.configuration.security;

import com.kabira.platform.switchconfig.ConfigurationException;
import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;

/** Stand-in for the runtime's secure communication server profile. */
public class SecureCommunicationServerProfile extends Configuration {
    String name;
    public boolean requireClientAuthentication;

    public static SecureCommunicationServerProfile get(String name) throws ConfigurationException {
        for (SecureCommunicationServerProfile profile : active(SecureCommunicationServerProfile.class)) {
            if (profile.name.equals(name)) {
                return profile;
            }
        }
        throw new ConfigurationException("no secure communication server profile named " + name);
    }
}
