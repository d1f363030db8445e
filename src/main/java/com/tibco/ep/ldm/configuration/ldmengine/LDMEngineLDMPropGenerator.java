/*
 * Turns the LiveDataMart block of the engine configurations into liveview properties. It picks one
 * ldm block from the list, then writes the alert flags, metadata store settings, table group and
 * services-only flag. Each is written only when its sub-block or field is present. When no
 * LDMEngine in the list carries a block, nothing is written.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.dtm.configuration.hocon.util.BasicUtils;
import com.tibco.ep.dtm.configuration.javaengine.JavaEngine;

import java.util.List;
import java.util.Properties;

public class LDMEngineLDMPropGenerator  {

    public static String LIVEVIEW_SERVICES_ONLY = "liveview.services.only";
    private final List<JavaEngine> engineConfigs;
    public LDMEngineLDMPropGenerator(List<JavaEngine> engineConfigs) {
        // A null list is rejected here; an empty list is accepted and produces no properties.
        BasicUtils.assertNotNull("engineConfigs", engineConfigs);
        this.engineConfigs = engineConfigs;
    }

    public void generate(Properties sysProps) {
        BasicUtils.assertNotNull("sysProps", sysProps);
        LDMSpecific ldm = getNewestLDMSpecific();
        if ( ldm != null) {
            if (ldm.alert != null) {
                Alert alert = ldm.alert;
                sysProps.setProperty("liveview.alert.enabled", Boolean.toString(alert.enabled));
                sysProps.setProperty("liveview.alert.disable.changes", Boolean.toString(alert.disableChanges));
                sysProps.setProperty("liveview.alert.register.startup", Boolean.toString(alert.registerStartup));
            }

            if (ldm.metadataStore != null) {
                MetadataStore metadataStore = ldm.metadataStore;
                String storeToSet = metadataStore.storeType;
                // A TRANSACTIONAL_MEMORY value, matched case-insensitively, is written as DTM; any
                // other store type passes through exactly as given.
                if (MetadataStore.Type.TRANSACTIONAL_MEMORY.value().equalsIgnoreCase(metadataStore.storeType)) {
                    storeToSet = "DTM";
                }
                sysProps.setProperty("liveview.persistedstate.store.type", storeToSet);
                // The value is trimmed and written only if non-blank, so " ds1 " becomes ds1 and "
                // " writes nothing; the same applies to the prefix.
                if (metadataStore.jdbcDataSource != null && !metadataStore.jdbcDataSource.trim().isEmpty()) {
                    sysProps.setProperty("liveview.persistedstate.jdbc.datasource", metadataStore.jdbcDataSource.trim());
                }
                if (metadataStore.jdbcMetadataTableNamePrefix != null &&
                    !metadataStore.jdbcMetadataTableNamePrefix.trim().isEmpty()) {
                    sysProps.setProperty("liveview.jdbc.table.prefix",
                                         metadataStore.jdbcMetadataTableNamePrefix.trim());
                }
            }

            if (ldm.tableGroup != null) {
                sysProps.setProperty("liveview.server.tablegroups.serverwide", ldm.tableGroup);
            }

            // The field is a nullable Boolean, so an unset flag writes no key rather than false.
            if (ldm.servicesOnly != null) {
                sysProps.put(LIVEVIEW_SERVICES_ONLY, Boolean.toString(ldm.servicesOnly));
            }
        }
    }

    /**
     * Walks the whole list and keeps the last non-null block, skipping non-LDMEngine entries. For
     * example, [A with x, B with null, C with y] returns y. Blocks are not merged field by field.
     */
    private LDMSpecific getNewestLDMSpecific () {
        LDMSpecific ldm = null;
        for (JavaEngine engineConfig : engineConfigs) {
            if (engineConfig instanceof LDMEngine) {
                if (((LDMEngine)engineConfig).ldm != null) {
                    ldm = ((LDMEngine)engineConfig).ldm;
                }
            }
        }
        return ldm;
    }
}
