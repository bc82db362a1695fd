package pellaren.openmodularlighting.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.network.ConfigSyncPacket;
import pellaren.openmodularlighting.network.OMLNetwork;

/**
 * The config in force: the local file's, or the server's while connected to one.
 */
public final class OMLConfig {

    private static final String FILE = OML.MOD_ID + ".json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Never null: init only puts a read config here when it is not null.
     */
    private static ConfigData local = new ConfigData();
    @Nullable
    private static ConfigData server;

    private OMLConfig() {
    }

    /**
     * Reads the config file in {@code configDir}, or writes the defaults there
     * when there is none. A file that can't be read leaves the defaults in
     * force and is kept as it is.
     */
    public static void init(Path configDir) {
        Path file = configDir.resolve(FILE);
        // Both are reset first, so calling init again starts from defaults with no server config
        // in force.
        local = new ConfigData();
        server = null;
        try {
            if (!Files.exists(file)) {
                Files.createDirectories(configDir);
                // With no file yet, the defaults are written out and kept in force.
                Files.write(file, GSON.toJson(local).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                ConfigData read = GSON.fromJson(reader, ConfigData.class);
                // An empty file parses as null and leaves the defaults in force.
                if (read != null) {
                    local = read;
                }
            }
        } catch (IOException | JsonParseException e) {
            // A failure to write the defaults lands here as well; the defaults stay in force in
            // every case.
            OML.LOGGER.warn("Could not use {}, keeping the defaults: {}", file, e.getMessage());
        }
    }

    /** The config in force. */
    public static ConfigData get() {
        return server != null ? server : local;
    }

    /** Puts the config a server sent in force. */
    public static void applyServerConfig(String json) {
        try {
            // Invalid JSON leaves the previous server config in force. Empty input gives null,
            // which falls back to the local config.
            server = GSON.fromJson(json, ConfigData.class);
        } catch (JsonParseException e) {
            OML.LOGGER.warn("Ignoring a server config that is not valid: {}", e.getMessage());
        }
    }

    /** Goes back to the local config. */
    public static void useLocalConfig() {
        server = null;
    }

    /** Sends a joining player the server's config. */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.player instanceof EntityPlayerMP) {
            // Always sends the local file's config, not get().
            OMLNetwork.CHANNEL.sendTo(new ConfigSyncPacket(GSON.toJson(local)), (EntityPlayerMP) event.player);
        }
    }
}
