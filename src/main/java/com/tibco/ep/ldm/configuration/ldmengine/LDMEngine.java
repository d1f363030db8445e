/*
 * StreamBase engine configuration extended with an optional LiveDataMart-specific settings block.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.streambase.configuration.sbengine.StreamBaseEngine;

public class LDMEngine extends StreamBaseEngine {
		LDMSpecific ldm;

}
