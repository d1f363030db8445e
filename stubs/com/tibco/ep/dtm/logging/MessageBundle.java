/*
 * A missing properties resource leaves every public static String field null.
 */
package com.tibco.ep.dtm.logging;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

/** Stand-in for the runtime's message bundles. */
public abstract class MessageBundle {
    /** Sets each public static String field from the properties resource named after the class. */
    protected static void initializeMessages(Class<?> bundle) {
        Properties messages = new Properties();
        try (InputStream in = bundle.getResourceAsStream(bundle.getSimpleName() + ".properties")) {
            if (in != null) {
                messages.load(in);
            }
            for (Field field : bundle.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    field.set(null, messages.getProperty(field.getName()));
                }
            }
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
