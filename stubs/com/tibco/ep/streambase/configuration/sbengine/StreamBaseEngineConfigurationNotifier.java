/*
 * register hands the type name to JavaEngine.handOn.
 */
package com.tibco.ep.streambase.configuration.sbengine;

import com.tibco.ep.dtm.configuration.javaengine.JavaEngine;

/** Stand-in for the runtime's engine configuration notifier. */
public class StreamBaseEngineConfigurationNotifier {
    private final String typeName;

    public StreamBaseEngineConfigurationNotifier(String typeName) {
        this.typeName = typeName;
    }

    /** Hands the engine configurations of this type on to the engine. */
    void register() {
        JavaEngine.handOn(typeName);
    }
}
