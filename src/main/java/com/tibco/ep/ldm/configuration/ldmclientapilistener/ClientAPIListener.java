/*
 * Holds the client API listener's port and optional secure server profile name as bound from
 * configuration. The getter looks that profile up by name on every call instead of keeping it.
 */
package com.tibco.ep.ldm.configuration.ldmclientapilistener;

import com.kabira.platform.switchconfig.ConfigurationException;
import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;
import com.tibco.ep.dtm.configuration.security.SecureCommunicationServerProfile;

public class ClientAPIListener extends Configuration {
    int portNumber;
    String secureCommunicationProfileName;

    /**
     * Null when no profile is named.
     */
    public SecureCommunicationServerProfile getSecureCommunicationProfile() throws ConfigurationException {
        return secureCommunicationProfileName == null
            ? null : SecureCommunicationServerProfile.get(secureCommunicationProfileName);
    }
}
