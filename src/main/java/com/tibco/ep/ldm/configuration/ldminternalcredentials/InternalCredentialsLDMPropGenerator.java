/*
 * Copies the internal user and password into liveview.internal.username and
 * liveview.internal.password. A null credentials object or properties object is rejected by
 * BasicUtils.assertNotNull.
 */
package com.tibco.ep.ldm.configuration.ldminternalcredentials;

import com.tibco.ep.dtm.configuration.hocon.util.BasicUtils;

import java.util.Properties;

public class InternalCredentialsLDMPropGenerator {
    private final InternalCredentials credentials;

    public InternalCredentialsLDMPropGenerator(InternalCredentials credentials) {
        BasicUtils.assertNotNull("credentials", credentials);
        this.credentials = credentials;
    }

    public void generate(Properties sysProps) {
        BasicUtils.assertNotNull("sysProps", sysProps);
        // Each is written only when set.
        if (credentials.ldmInternalUser != null) {
            sysProps.setProperty("liveview.internal.username", credentials.ldmInternalUser);
        }
        if (credentials.ldmInternalPassword != null) {
            sysProps.setProperty("liveview.internal.password", credentials.ldmInternalPassword);
        }
    }
}
