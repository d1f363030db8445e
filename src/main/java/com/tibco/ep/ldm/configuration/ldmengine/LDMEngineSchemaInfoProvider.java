/*
 * Reports one classpath resource path for the LDM engine schema, building a new mutable set on
 * each call.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.dtm.configuration.hocon.schema.SchemaInfoProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * Provides the resource path to the LDM Engine schema.
 */
public class LDMEngineSchemaInfoProvider implements SchemaInfoProvider {

    public Set<String> getSchemaResourcePaths() {
        Set<String> paths = new HashSet<String>();
        paths.add("com/tibco/ep/ldm/configuration/ldmengine/LDMEngine.schema");
        return paths;
    }
}
