/*
 * Keeps loaded configurations in one static list, oldest first. load parses the text, checks each
 * root against a schema some ServiceLoader provider lists, and binds fields by reflection. It adds
 * roots only after all of them bound, so a failing text adds nothing.
 */
package com.tibco.ep.dtm.configuration.hocon.parser;

import com.tibco.ep.dtm.configuration.hocon.schema.SchemaInfoProvider;
import com.tibco.ep.dtm.configuration.hocon.util.ValidationException;
import com.typesafe.config.ConfigException;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigList;
import com.typesafe.config.ConfigObject;
import com.typesafe.config.ConfigValue;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Stand-in for the runtime's configuration system: binds HOCON texts to configuration classes
 * and keeps them active, oldest first.
 */
public abstract class Configuration {
    private static final List<Configuration> ACTIVE = new ArrayList<>();

    /**
     * Loads a text of the form type = "package", configuration { Root { ... } } into package.Root,
     * checked first against the schema a provider offers for it.
     */
    public static void load(String text) throws ValidationException {
        try {
            com.typesafe.config.Config hocon = ConfigFactory.parseString(text);
            String type = hocon.getString("type");
            ConfigObject configuration = hocon.getObject("configuration");
            List<Configuration> loaded = new ArrayList<>();
            for (String root : configuration.keySet()) {
                String schema = type.replace('.', '/') + "/" + root + ".schema";
                for (SchemaInfoProvider provider : ServiceLoader.load(SchemaInfoProvider.class)) {
                    if (provider.getSchemaResourcePaths().contains(schema)) {
                        check(configuration.withOnlyKey(root), ConfigFactory.parseResources(schema).root());
                    }
                }
                loaded.add((Configuration) bind(Class.forName(type + "." + root), root, configuration.get(root)));
            }
            ACTIVE.addAll(loaded);
        } catch (ConfigException | ClassCastException e) {
            throw new ValidationException(e.getMessage());
        } catch (ReflectiveOperationException e) {
            throw new ValidationException("unknown configuration type or field " + e.getMessage());
        }
    }

    /** The active configurations of a class, oldest first. */
    public static <T> List<T> active(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Configuration configuration : ACTIVE) {
            if (type.isInstance(configuration)) {
                found.add(type.cast(configuration));
            }
        }
        return found;
    }

    /** Drops every active configuration. */
    public static void clear() {
        ACTIVE.clear();
    }

    private static Object bind(Class<?> type, String name, ConfigValue value)
        throws ValidationException, ReflectiveOperationException {
        if (Configuration.class.isAssignableFrom(type) && value instanceof ConfigObject) {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bound = constructor.newInstance();
            for (Map.Entry<String, ConfigValue> entry : ((ConfigObject) value).entrySet()) {
                Field field = type.getDeclaredField(entry.getKey());
                field.setAccessible(true);
                field.set(bound, bind(field.getType(), entry.getKey(), entry.getValue()));
            }
            return bound;
        }
        if (MethodType.methodType(type).wrap().returnType().isInstance(value.unwrapped())) {
            return value.unwrapped();
        }
        throw new ValidationException("wrong value type for field " + name);
    }

    private static void check(ConfigObject configuration, ConfigObject schema) throws ValidationException {
        for (Map.Entry<String, ConfigValue> entry : configuration.entrySet()) {
            ConfigValue rule = schema.get(entry.getKey());
            if (rule == null) {
                throw new ValidationException("field " + entry.getKey() + " is not in the schema");
            }
            if (rule instanceof ConfigObject && entry.getValue() instanceof ConfigObject) {
                check((ConfigObject) entry.getValue(), (ConfigObject) rule);
            } else if (rule instanceof ConfigList && !((ConfigList) rule).unwrapped().contains(entry.getValue().unwrapped())) {
                throw new ValidationException("field " + entry.getKey() + " must be one of " + rule.unwrapped());
            }
        }
    }
}
