/*
 * Component notifier for the LDM engine. createConfigurationNotifier builds an
 * LDMEngineConfigurationNotifier and getConfigurationNotifier returns it, so the getter yields
 * null until creation has run.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.streambase.configuration.sbengine.SBEngineComponentNotifier;

/**
 * LDMEngineComponentNotifier for the ldm engine configuration element.
 *
 */
public class LDMEngineComponentNotifier extends SBEngineComponentNotifier {
    private LDMEngineConfigurationNotifier ldmEngineConfigurationNotifier;

    protected void createConfigurationNotifier() {
        ldmEngineConfigurationNotifier = new LDMEngineConfigurationNotifier();
    }

    @Override
    protected LDMEngineConfigurationNotifier getConfigurationNotifier() {
        return ldmEngineConfigurationNotifier;
    }
}
