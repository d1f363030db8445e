/*
 * Extends StreamBase configuration generation with LiveDataMart checks and properties. It first
 * requires that the client API listener's secure server profile and the internal credentials'
 * secure client profile are either both absent or both present with matching client-authentication
 * settings. It then collects properties from the credentials, listener and engine generators. The
 * base generation runs next. Only after that are the collected properties copied into JVM system
 * properties, and any that are already set are skipped.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.kabira.platform.switchconfig.ConfigurationException;
import com.tibco.ep.dtm.configuration.hocon.util.ValidationException;
import com.tibco.ep.dtm.configuration.javaengine.JavaEngine;
import com.tibco.ep.dtm.configuration.security.SecureCommunicationClientProfile;
import com.tibco.ep.dtm.configuration.security.SecureCommunicationServerProfile;
import com.tibco.ep.ldm.configuration.ldmclientapilistener.ClientAPIListener;
import com.tibco.ep.ldm.configuration.ldmclientapilistener.ClientAPIListenerLDMPropGenerator;
import com.tibco.ep.ldm.configuration.ldminternalcredentials.InternalCredentials;
import com.tibco.ep.ldm.configuration.ldminternalcredentials.InternalCredentialsLDMPropGenerator;
import com.tibco.ep.streambase.configuration.sbengine.SBDConfigGenerator;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 *  Generate the Projects main properties and the LiveDataMart specific properties
 */
public class LDMConfigGenerator extends SBDConfigGenerator {
    /**
     * Creates an instance with a term node location.
     *
     *
     * @param engineName
     * @param engineInstanceFolder
     *            the folder for this engine instance. Must not be null.
     */
    @Deprecated
    public LDMConfigGenerator(String engineName, Path engineInstanceFolder) throws ValidationException {
        super(engineName, engineInstanceFolder);
    }

    /**
     *
     * @param configOptions options
     */
    public LDMConfigGenerator(ConfigOptions configOptions) throws ValidationException {
        super(configOptions);
    }

    @Override
    public  GenerateResult generate() throws IOException, ValidationException {
        // Null when no listener is configured, which leaves the server profile null and counts as
        // non-secure below.
        ClientAPIListener listener = getSingletonForEngine(ClientAPIListener.class);

        SecureCommunicationServerProfile secureCommunicationServerProfile;
        if (listener == null) {
            secureCommunicationServerProfile = null;
        } else {
            try {
                secureCommunicationServerProfile = listener.getSecureCommunicationProfile();
            } catch (ConfigurationException e) {
                throw new ValidationException(e.getMessage());
            }
        }


        InternalCredentials internalCredentials = getSingleton(InternalCredentials.class);
        SecureCommunicationClientProfile sccp = null;
        // Credentials that name no profile leave sccp null, so they count as non-secure internal
        // communication.
        if (internalCredentials != null && internalCredentials.ldmSecureInternalCommunicationProfileName != null) {
            try {
                sccp = SecureCommunicationClientProfile.get(internalCredentials.ldmSecureInternalCommunicationProfileName);
            } catch (ConfigurationException e) {
                throw new ValidationException(e.getMessage());
            }
        }
        // The checks form a truth table: neither side secure passes, exactly one secure fails, and
        // both secure pass only when requireClientAuthentication agrees. For example, a listener
        // that requires client auth paired with a client profile that does not fails at the first
        // inner check.
        if (secureCommunicationServerProfile == null && sccp != null)
        {
            throw new ValidationException(LDMEngineMessageBundle.LDM_CONFIG_GEN_INTERNAL_COMM_SECURE_API_LISTENER_NOT); //Not Secure
        }
        if (secureCommunicationServerProfile != null && sccp == null)
        {
            throw new ValidationException(LDMEngineMessageBundle.LDM_CONFIG_GEN_API_LISTENER_SECURE_INTERNAL_COMM_NOT); //Secure
        }

        if (secureCommunicationServerProfile != null && sccp != null)
        {
            if (secureCommunicationServerProfile .requireClientAuthentication && ! sccp.requireClientAuthentication)
            {
                throw new ValidationException(LDMEngineMessageBundle.LDM_CONFIG_GEN_API_LISTENER_CLIENT_AUTH_INTERNAL_COMM_NOT); //true
            }
            else if ( ! secureCommunicationServerProfile .requireClientAuthentication && sccp.requireClientAuthentication)
            {
                throw new ValidationException(LDMEngineMessageBundle.LDM_CONFIG_GEN_INTERNAL_COMM_CLIENT_AUTH_API_LISTENER_NOT); //false
            }
        }

        // Later generators overwrite earlier ones on a shared key, because setProperty replaces
        // values; the engine generator runs last and so wins.
        Properties sysProps = new Properties();
        if (internalCredentials != null) {
            new InternalCredentialsLDMPropGenerator(internalCredentials).generate(sysProps);
        }

        if (listener != null) {
            new ClientAPIListenerLDMPropGenerator(listener).generate(sysProps);
        }

        List<JavaEngine> ListOfEngineConfigsForThisEngine = new ArrayList<>();
        // The list order matters: LDMEngineLDMPropGenerator keeps the last engine entry that
        // carries an ldm block.
        JavaEngine.getOrderedAffinityWithCurrentEngine(null, null, ListOfEngineConfigsForThisEngine);
        new LDMEngineLDMPropGenerator(ListOfEngineConfigsForThisEngine).generate(sysProps);

        // Base generation sees none of the collected properties, because they are installed only
        // after it returns.
        GenerateResult res = super.generate();

        // Only set system properties that are not already defined
        for (Map.Entry<Object, Object> ent : sysProps.entrySet()) {
            // A value already present, for example one given with -D on the command line, is kept
            // and the generated one is dropped.
            if (System.getProperty((String)ent.getKey()) == null) {
                System.setProperty((String)ent.getKey(), (String)ent.getValue());
            }
        }

        return res;
    }

    // Ignored for now
    protected boolean isGenerateSBDeploy() {
        return false;
    }
}
