package com.tibco.ep.streambase.configuration.sbengine;

import com.tibco.ep.dtm.configuration.javaengine.JavaEngine;

/** Stand-in for the runtime's engine configuration. */
public class StreamBaseEngine extends JavaEngine {
}
