/*
 * generate creates the folder and, unless isGenerateSBDeploy returns false, an empty sbd.sbconf.
 * getSingleton throws when more than one configuration is active.
 */
package com.tibco.ep.streambase.configuration.sbengine;

import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;
import com.tibco.ep.dtm.configuration.hocon.util.ValidationException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** Stand-in for the runtime's engine configuration generator. */
public class SBDConfigGenerator {
    public static class ConfigOptions {
        final Path engineInstanceFolder;

        public ConfigOptions(String engineName, Path engineInstanceFolder) {
            this.engineInstanceFolder = engineInstanceFolder;
        }
    }

    public static class GenerateResult {
    }

    private final ConfigOptions options;

    @Deprecated
    public SBDConfigGenerator(String engineName, Path engineInstanceFolder) throws ValidationException {
        this(new ConfigOptions(engineName, engineInstanceFolder));
    }

    public SBDConfigGenerator(ConfigOptions options) throws ValidationException {
        this.options = options;
    }

    /** The one active configuration of the class; null when there is none. */
    protected <T> T getSingleton(Class<T> type) throws ValidationException {
        List<T> found = Configuration.active(type);
        if (found.size() > 1) {
            throw new ValidationException("more than one " + type.getSimpleName() + " configuration is active");
        }
        return found.isEmpty() ? null : found.get(0);
    }

    protected <T> T getSingletonForEngine(Class<T> type) throws ValidationException {
        return getSingleton(type);
    }

    public GenerateResult generate() throws IOException, ValidationException {
        Files.createDirectories(options.engineInstanceFolder);
        if (isGenerateSBDeploy()) {
            Files.write(options.engineInstanceFolder.resolve("sbd.sbconf"), new byte[0]);
        }
        return new GenerateResult();
    }

    protected boolean isGenerateSBDeploy() {
        return true;
    }
}
