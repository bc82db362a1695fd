/*
 * Static client networking calls that forward each request to the network of the installed client
 * platform services.
 */
package pellaren.openmodularlighting.client.compat;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import pellaren.openmodularlighting.client.platform.ClientPlatform;
import pellaren.openmodularlighting.compat.network.PacketType;

/** Thin façade over {@link ClientPlatform#network()}. */
@Environment(EnvType.CLIENT)
public final class ClientNetworkCompat {

    private ClientNetworkCompat() {
    }

    /**
     * Like sendToServer, this throws IllegalStateException if the client platform services are not
     * installed yet.
     */
    public static <T> void registerHandler(PacketType<T> type, Consumer<T> handler) {
        ClientPlatform.network().registerHandler(type, handler);
    }

    public static <T> void sendToServer(PacketType<T> type, T packet) {
        ClientPlatform.network().sendToServer(type, packet);
    }
}
