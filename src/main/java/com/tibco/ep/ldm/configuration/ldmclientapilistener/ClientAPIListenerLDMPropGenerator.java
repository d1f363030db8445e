/*
 * Copies the listener's port into the liveview.port system property. A null listener or a null
 * properties object is rejected by BasicUtils.assertNotNull.
 */
package com.tibco.ep.ldm.configuration.ldmclientapilistener;

import com.tibco.ep.dtm.configuration.hocon.util.BasicUtils;

import java.util.Properties;

public class ClientAPIListenerLDMPropGenerator {
    private final ClientAPIListener listener;

    public ClientAPIListenerLDMPropGenerator(ClientAPIListener listener) {
        BasicUtils.assertNotNull("listener", listener);
        this.listener = listener;
    }

    public void generate(Properties sysProps) {
        BasicUtils.assertNotNull("sysProps", sysProps);
        // The port is always written; if the configuration never set it, the int field's default 0
        // goes out.
        sysProps.setProperty("liveview.port", Integer.toString(listener.portNumber));
    }
}
