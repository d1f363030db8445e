/*
 * Returns active engines only of packages given to handOn, oldest first.
 */
package com.tibco.ep.dtm.configuration.javaengine;

import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the runtime's java engine configuration. */
public class JavaEngine extends Configuration {
    private static final Set<String> HANDED_ON = new HashSet<>();

    /** Engine configurations of this type reach the engine from now on. */
    public static void handOn(String type) {
        HANDED_ON.add(type);
    }

    /** Adds the active engine configurations of handed-on types, oldest first. */
    public static void getOrderedAffinityWithCurrentEngine(String engineName, String nodeName, List<JavaEngine> engines) {
        for (JavaEngine engine : active(JavaEngine.class)) {
            if (HANDED_ON.contains(engine.getClass().getPackage().getName())) {
                engines.add(engine);
            }
        }
    }
}
