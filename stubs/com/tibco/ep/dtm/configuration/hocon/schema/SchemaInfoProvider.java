/*
 * Lists schema resource paths.
 */
package com.tibco.ep.dtm.configuration.hocon.schema;

import java.util.Set;

/** Stand-in for the runtime's schema lookup: found through java.util.ServiceLoader. */
public interface SchemaInfoProvider {
    Set<String> getSchemaResourcePaths();
}
