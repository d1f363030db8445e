package com.tibco.ep.streambase.configuration.sbengine;

import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;

/** Stand-in for the runtime's group type. */
public class EventFlowDeployment extends Configuration {
}
