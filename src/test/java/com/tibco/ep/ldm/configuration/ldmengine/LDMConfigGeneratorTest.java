/*
 * Drives LDMConfigGenerator end to end. Each test loads HOCON texts into the static Configuration
 * registry, generates for engine e into a temporary folder, then checks the liveview.* system
 * properties and the folder. start resets the registry and those properties and registers the
 * engine component again, because all three are static state shared across tests.
 */
package com.tibco.ep.ldm.configuration.ldmengine;

import com.tibco.ep.dtm.configuration.hocon.parser.Configuration;
import com.tibco.ep.dtm.configuration.hocon.util.ValidationException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

public class LDMConfigGeneratorTest {
    private static final String LDM = "com.tibco.ep.ldm.configuration.";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Path folder;

    @Before
    public void start() {
        Configuration.clear();
        System.getProperties().keySet().removeIf(key -> key.toString().startsWith("liveview."));
        // The folder is a child of the temporary root that does not exist yet, so tests can tell
        // whether generate created it.
        folder = tmp.getRoot().toPath().resolve("engine");
        new LDMEngineComponentNotifier().start();
    }

    private static void load(String type, String root, String body) throws ValidationException {
        // For example, load("x", "R", "a = 1") loads type = "x", configuration { R { a = 1 } }.
        Configuration.load("type = \"" + type + "\", configuration { " + root + " { " + body + " } }");
    }

    private static void engine(String ldm) throws ValidationException {
        // Wraps the settings in LDMEngine's ldm block, so tableGroup = g1 loads LDMEngine { ldm {
        // tableGroup = g1 } }.
        load(LDM + "ldmengine", "LDMEngine", "ldm { " + ldm + " }");
    }

    private void generate() throws Exception {
        new LDMConfigGenerator(new LDMConfigGenerator.ConfigOptions("e", folder)).generate();
    }

    private static String property(String key) {
        return System.getProperty("liveview." + key);
    }

    /**
     * A null flag leaves that side without a profile. Otherwise it loads profile s (server) or c
     * (client) with that requireClientAuthentication and points the listener or credentials at it.
     * The listener on 10443 and the credentials u/p are always loaded.
     */
    private void secure(Boolean serverAuth, Boolean clientAuth) throws ValidationException {
        String security = "com.tibco.ep.dtm.configuration.security";
        String listener = "portNumber = 10443";
        String credentials = "ldmInternalUser = u, ldmInternalPassword = p";
        if (serverAuth != null) {
            load(security, "SecureCommunicationServerProfile", "name = s, requireClientAuthentication = " + serverAuth);
            listener += ", secureCommunicationProfileName = s";
        }
        if (clientAuth != null) {
            load(security, "SecureCommunicationClientProfile", "name = c, requireClientAuthentication = " + clientAuth);
            credentials += ", ldmSecureInternalCommunicationProfileName = c";
        }
        load(LDM + "ldmclientapilistener", "ClientAPIListener", listener);
        load(LDM + "ldminternalcredentials", "InternalCredentials", credentials);
    }

    @Test
    public void generatesEngineAndListenerProperties() throws Exception {
        // Set before generating; the test expects this true to survive even though the loaded
        // alert block says enabled = false.
        System.setProperty("liveview.alert.enabled", "true");
        engine("alert { enabled = false }, tableGroup = g1, servicesOnly = true, metadataStore { "
            + "storeType = TRANSACTIONAL_MEMORY, jdbcDataSource = \"  \", jdbcMetadataTableNamePrefix = \" lv_ \" }");
        load(LDM + "ldmclientapilistener", "ClientAPIListener", "portNumber = 10080");
        generate();
        assertEquals("true", property("alert.enabled"));
        assertEquals("false", property("alert.disable.changes"));
        assertEquals("DTM", property("persistedstate.store.type"));
        assertNull(property("persistedstate.jdbc.datasource"));
        assertEquals("lv_", property("jdbc.table.prefix"));
        assertEquals("g1", property("server.tablegroups.serverwide"));
        assertEquals("true", property("services.only"));
        assertEquals("10080", property("port"));
        assertTrue(Files.isDirectory(folder));
        assertFalse(Files.exists(folder.resolve("sbd.sbconf")));
    }

    @Test
    public void lastEngineWithLdmWins() throws Exception {
        // The last text has no ldm block, so the JDBC one before it is expected to decide alone,
        // without the first one's alert setting.
        engine("alert { enabled = false }");
        engine("metadataStore { storeType = JDBC, jdbcDataSource = \" ds1 \" }");
        load(LDM + "ldmengine", "LDMEngine", "");
        generate();
        assertEquals("JDBC", property("persistedstate.store.type"));
        assertEquals("ds1", property("persistedstate.jdbc.datasource"));
        assertNull(property("alert.enabled"));
    }

    @Test
    public void unknownProfileFailsGeneration() throws Exception {
        load(LDM + "ldmclientapilistener", "ClientAPIListener", "secureCommunicationProfileName = missing");
        assertTrue(assertThrows(ValidationException.class, this::generate).getMessage().contains("missing"));
    }

    @Test
    public void securityMismatchesFailBeforeGeneration() throws Exception {
        // Each row holds the server flag, the client flag and the expected message. The rows cover
        // a secure listener with a plain internal link, the reverse, and client authentication
        // required on one side only.
        Object[][] cases = {
            {true, null, LDMEngineMessageBundle.LDM_CONFIG_GEN_API_LISTENER_SECURE_INTERNAL_COMM_NOT},
            {null, false, LDMEngineMessageBundle.LDM_CONFIG_GEN_INTERNAL_COMM_SECURE_API_LISTENER_NOT},
            {true, false, LDMEngineMessageBundle.LDM_CONFIG_GEN_API_LISTENER_CLIENT_AUTH_INTERNAL_COMM_NOT},
            {false, true, LDMEngineMessageBundle.LDM_CONFIG_GEN_INTERNAL_COMM_CLIENT_AUTH_API_LISTENER_NOT}};
        Set<String> messages = new HashSet<>();
        for (Object[] c : cases) {
            // Several cases run in one test method, so shared state is reset by hand.
            start();
            secure((Boolean) c[0], (Boolean) c[1]);
            String message = assertThrows(ValidationException.class, this::generate).getMessage();
            assertEquals(c[2], message);
            // Adding to the set checks that the four messages are non-null and distinct, so each
            // bundle key has its own text.
            assertTrue(message != null && messages.add(message));
            // Failure must come before any property is set or the folder is created.
            assertNull(property("port"));
            assertFalse(Files.exists(folder));
        }
    }

    @Test
    public void agreeingSecurePairGenerates() throws Exception {
        secure(true, true);
        engine("tableGroup = g1");
        generate();
        assertEquals("10443", property("port"));
        assertEquals("u", property("internal.username"));
        assertEquals("p", property("internal.password"));
        assertEquals("g1", property("server.tablegroups.serverwide"));
    }

    @Test
    public void schemaRefusesUnknownFieldsAndWords() {
        // One value outside the schema's word list and one misspelled field; each load must fail
        // with a message naming it.
        for (String field : new String[] {"storeType", "enabeld"}) {
            String ldm = field.equals("storeType") ? "metadataStore { storeType = FLASH }" : "alert { enabeld = true }";
            assertTrue(assertThrows(ValidationException.class, () -> engine(ldm)).getMessage().contains(field));
        }
    }
}
