/*
 * LiveDataMart settings; servicesOnly is a Boolean so unset differs from false.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;

final class LDMSpecific extends Configuration {
    Alert alert;
    MetadataStore metadataStore;
    String tableGroup;
    Boolean servicesOnly;
}
