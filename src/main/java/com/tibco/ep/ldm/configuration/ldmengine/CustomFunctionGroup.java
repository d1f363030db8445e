/*
 * Subclasses the StreamBase engine CustomFunctionGroup in this package, adding no members.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

final class CustomFunctionGroup extends com.tibco.ep.streambase.configuration.sbengine.CustomFunctionGroup
{

}
