/*
 * Client half of the packet layer: handlers are stored in the shared NeoForgeNetwork, which calls
 * them when a server-to-client payload arrives, and outgoing packets are wrapped by their
 * PacketType and sent to the server through PacketDistributor.
 */
package pellaren.openmodularlighting.client.platform.neoforge;

import java.util.function.Consumer;

import net.neoforged.neoforge.network.PacketDistributor;

import pellaren.openmodularlighting.client.platform.ClientNetwork;
import pellaren.openmodularlighting.compat.network.PacketType;
import pellaren.openmodularlighting.platform.neoforge.NeoForgeNetwork;

public final class NeoForgeClientNetwork implements ClientNetwork {

    private final NeoForgeNetwork network;

    public NeoForgeClientNetwork(NeoForgeNetwork network) {
        this.network = network;
    }

    @Override
    public <T> void registerHandler(PacketType<T> type, Consumer<T> handler) {
        network.setClientHandler(type, handler);
    }

    @Override
    public <T> void sendToServer(PacketType<T> type, T packet) {
        PacketDistributor.sendToServer(type.wrap(packet));
    }
}
