package pellaren.openmodularlighting.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.compat.BlockEnabledCondition;
import pellaren.openmodularlighting.network.ConfigSyncPacket;

class OMLConfigTest {

    /**
     * Each test gets an empty directory, so no config file carries over between tests.
     */
    @TempDir
    Path dir;

    private String text() throws IOException {
        return new String(Files.readAllBytes(dir.resolve("openmodularlighting.json")), StandardCharsets.UTF_8);
    }

    /** Reads {@code json} as the config file. */
    private void load(String json) throws IOException {
        Files.write(dir.resolve("openmodularlighting.json"), json.getBytes(StandardCharsets.UTF_8));
        OMLConfig.init(dir);
    }

    /** Puts the default local config back in force for the other tests. */
    @AfterEach
    void restoreDefaults() {
        // The "defaults" subdirectory holds no file, so the defaults come back into force.
        OMLConfig.init(dir.resolve("defaults"));
    }

    /** A joining player runs on the server's config, sent as ConfigSyncPacket, until it goes back to its own. */
    @Test
    void joiningPlayerGetsTheServerConfig() {
        Scene scene = new Scene();
        OMLConfig.init(dir);
        ConfigData local = OMLConfig.get();
        // Changing the local config after login must not reach the config in force. The joining
        // player keeps the 3 it received.
        local.general.timeoutFloodlights = 3;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(scene.player));
        local.general.timeoutFloodlights = 20;
        assertEquals(3, OMLConfig.get().general.timeoutFloodlights);
        OMLConfig.useLocalConfig();
        // Going back must restore the very same local object, not a copy.
        assertSame(local, OMLConfig.get());
    }

    /** Without a file the defaults are in force and written out. */
    @Test
    void writesTheDefaults() throws IOException {
        OMLConfig.init(dir);
        assertTrue(text().contains("\"timeoutFloodlights\": 20"));
        assertTrue(text().contains("\"grow_light\": true"));
        assertEquals(20, OMLConfig.get().general.timeoutFloodlights);
    }

    /** A file that can't be read keeps the defaults and stays as it is. */
    @Test
    void badFileKeepsTheDefaults() throws IOException {
        // One badly typed field makes the whole file unreadable. The valid timeoutFloodlights of 7
        // is therefore not applied, and the file is not rewritten.
        String bad = "{\"general\": {\"timeoutFloodlights\": 7, \"energyUsage\": \"lots\"}}";
        load(bad);
        assertEquals(20, OMLConfig.get().general.timeoutFloodlights);
        assertEquals(bad, text());
    }

    /** Fields missing from the file keep their defaults; a block not listed is enabled. */
    @Test
    void missingFieldsKeepTheirDefaults() throws IOException {
        load("{\"general\": {\"energyUsage\": 9}, \"enabled\": {\"grow_light\": false}}");
        assertEquals(9, OMLConfig.get().general.energyUsage);
        assertEquals(20, OMLConfig.get().general.timeoutFloodlights);
        assertFalse(OMLConfig.get().isEnabled("grow_light"));
        assertTrue(OMLConfig.get().isEnabled("cube_light"));
    }

    /** BlockEnabledCondition: true while any of the blocks is enabled in the config in force. */
    @Test
    void blockEnabledCondition() throws IOException {
        // With both listed blocks disabled the condition is false. Adding grow_light, which the
        // file does not list and so stays enabled, makes it true.
        load("{\"enabled\": {\"electric_floodlight\": false, \"cube_light\": false}}");
        assertFalse(BlockEnabledCondition.anyEnabled(Arrays.asList("electric_floodlight", "cube_light")));
        assertTrue(BlockEnabledCondition.anyEnabled(Arrays.asList("cube_light", "grow_light")));
    }

    private static ConfigSyncPacket sent(String json) {
        ByteBuf buf = Unpooled.buffer();
        new ConfigSyncPacket(json).toBytes(buf);
        ConfigSyncPacket received = new ConfigSyncPacket();
        received.fromBytes(buf);
        return received;
    }

    /** ConfigSyncPacket: a config up to 32767 characters arrives whole; a longer one is refused on reading. */
    @Test
    void syncPacketStringLimit() {
        // This is 32768 spaces. The substring from 1 is exactly 32767, the longest string that
        // still arrives.
        char[] json = new char[Short.MAX_VALUE + 1];
        Arrays.fill(json, ' ');
        assertEquals(Short.MAX_VALUE, sent(new String(json, 1, Short.MAX_VALUE)).json().length());
        // Only the exception type is checked, not its message.
        assertThrows(RuntimeException.class, () -> sent(new String(json)));
    }
}
