/*
 * start creates the notifier, then registers it.
 */
package com.tibco.ep.streambase.configuration.sbengine;

/** Stand-in for the runtime's engine component notifier. */
public abstract class SBEngineComponentNotifier {
    protected abstract void createConfigurationNotifier();

    protected abstract StreamBaseEngineConfigurationNotifier getConfigurationNotifier();

    /** What the runtime calls when it loads the component. */
    public void start() {
        createConfigurationNotifier();
        getConfigurationNotifier().register();
    }
}
