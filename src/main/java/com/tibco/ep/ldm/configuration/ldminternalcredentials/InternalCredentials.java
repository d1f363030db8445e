/*
 * Holds fields bound from configuration; user and password are package-private, and only the
 * profile name is public.
 */
package com.tibco.ep.ldm.configuration.ldminternalcredentials;

import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;

/**
 * The credentials the engine uses for its internal communication.
 */
public class InternalCredentials extends Configuration {
    String ldmInternalUser;
    String ldmInternalPassword;
    public String ldmSecureInternalCommunicationProfileName;
}
