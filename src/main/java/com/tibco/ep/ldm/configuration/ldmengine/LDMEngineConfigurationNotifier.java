package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.streambase.configuration.sbengine.StreamBaseEngineConfigurationNotifier;

/**
 * LDMEngineConfigurationNotifier for the ldm engine configuration.
 * This is just to pass up the stream base engine configuration.
 *
 */
public class LDMEngineConfigurationNotifier extends StreamBaseEngineConfigurationNotifier {

    public LDMEngineConfigurationNotifier() {
         // Passes this package's name, com.tibco.ep.ldm.configuration.ldmengine, to the base
         // notifier.
         super(LDMEngineConfigurationNotifier.class.getPackage().getName());
    }
}
