/*
 * Holds the metadata store settings bound from configuration: a store type word, a JDBC data
 * source and a table name prefix.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;

final class MetadataStore extends Configuration {
    enum Type {
        TRANSACTIONAL_MEMORY,
        JDBC;

        /**
         * The word a configuration file uses.
         */
        String value() {
            return name();
        }
    }

    String storeType;
    String jdbcDataSource;
    String jdbcMetadataTableNamePrefix;
}
