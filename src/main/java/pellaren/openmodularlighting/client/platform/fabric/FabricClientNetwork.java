/*
 * Fabric client networking. Handlers become global receivers keyed by each packet type's payload
 * type, and outgoing packets are wrapped by their type before sending.
 */
package pellaren.openmodularlighting.client.platform.fabric;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import pellaren.openmodularlighting.client.platform.ClientNetwork;
import pellaren.openmodularlighting.compat.network.PacketType;

@Environment(EnvType.CLIENT)
public final class FabricClientNetwork implements ClientNetwork {

    @Override
    @SuppressWarnings("unchecked")
    public <T> void registerHandler(PacketType<T> type, Consumer<T> handler) {
        // The receiver unwraps the payload to its packet. The unchecked cast holds only if
        // payloads under this payload type are this type's Payload.
        ClientPlayNetworking.registerGlobalReceiver(type.payloadType(),
                (payload, context) -> handler.accept(((PacketType.Payload<T>) payload).packet()));
    }

    @Override
    public <T> void sendToServer(PacketType<T> type, T packet) {
        ClientPlayNetworking.send(type.wrap(packet));
    }
}
