package pellaren.openmodularlighting.client.platform;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import pellaren.openmodularlighting.compat.network.PacketType;

/** Registers client-side packet handlers and sends client-to-server packets. */
@Environment(EnvType.CLIENT)
public interface ClientNetwork {

    <T> void registerHandler(PacketType<T> type, Consumer<T> handler);

    <T> void sendToServer(PacketType<T> type, T packet);
}
