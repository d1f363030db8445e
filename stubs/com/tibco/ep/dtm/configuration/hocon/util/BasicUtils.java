/*
 * Throws IllegalArgumentException naming the null argument.
 */
package com.tibco.ep.dtm.configuration.hocon.util;

/** Stand-in for the runtime's argument checks. */
public final class BasicUtils {
    public static void assertNotNull(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}
