/*
 * Holds the four security-mismatch messages the config generator throws; the static block passes
 * this class to initializeMessages when it loads, before any field is read.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.dtm.logging.MessageBundle;

public class LDMEngineMessageBundle extends MessageBundle {

    public static String LDM_CONFIG_GEN_API_LISTENER_SECURE_INTERNAL_COMM_NOT;
    public static String LDM_CONFIG_GEN_API_LISTENER_CLIENT_AUTH_INTERNAL_COMM_NOT;
    public static String LDM_CONFIG_GEN_INTERNAL_COMM_SECURE_API_LISTENER_NOT;
    public static String LDM_CONFIG_GEN_INTERNAL_COMM_CLIENT_AUTH_API_LISTENER_NOT;
    
    static {
        initializeMessages(LDMEngineMessageBundle.class);
    }
}
