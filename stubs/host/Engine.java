/*
 * Loads the files from the third argument on, generates, and prints the liveview.* properties
 * sorted by key. A ValidationException exits with status 1.
 */
package host;

import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;
import com.tibco.ep.dtm.configuration.hocon.util.ValidationException;
import com.tibco.ep.ldm.configuration.ldmengine.LDMConfigGenerator;
import com.tibco.ep.ldm.configuration.ldmengine.LDMEngineComponentNotifier;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.TreeMap;

/**
 * Stand-in launcher doing the runtime's part: starts the component, loads the configuration files,
 * generates, and prints the LDM system properties. Arguments: engineName engineInstanceFolder file.conf...
 */
public class Engine {
    public static void main(String[] args) throws Exception {
        new LDMEngineComponentNotifier().start();
        try {
            for (int i = 2; i < args.length; i++) {
                Configuration.load(new String(Files.readAllBytes(Paths.get(args[i])), StandardCharsets.UTF_8));
            }
            new LDMConfigGenerator(new LDMConfigGenerator.ConfigOptions(args[0], Paths.get(args[1]))).generate();
        } catch (ValidationException e) {
            System.err.println("error: " + e.getMessage());
            System.exit(1);
        }
        new TreeMap<>(System.getProperties()).forEach((key, value) -> {
            if (key.toString().startsWith("liveview.")) {
                System.out.println(key + "=" + value);
            }
        });
    }
}
