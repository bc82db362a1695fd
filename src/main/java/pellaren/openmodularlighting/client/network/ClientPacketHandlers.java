/*
 * Connects the server's config-sync packet to the config by handing its JSON payload to
 * OMLConfig.applyServerConfig.
 */
package pellaren.openmodularlighting.client.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import pellaren.openmodularlighting.client.compat.ClientNetworkCompat;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.network.OMLPackets;

/** Registers client-side receivers for server→client packet payloads. */
@Environment(EnvType.CLIENT)
public final class ClientPacketHandlers {

    private ClientPacketHandlers() {
    }

    /**
     * Reached through OMLClient.init. It needs ClientPlatform services installed first, since the
     * registration uses ClientPlatform.network().
     */
    public static void init() {
        ClientNetworkCompat.registerHandler(OMLPackets.CONFIG_SYNC,
                packet -> OMLConfig.applyServerConfig(packet.json()));
    }
}
