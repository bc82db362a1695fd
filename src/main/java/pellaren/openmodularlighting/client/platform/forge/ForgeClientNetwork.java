/*
 * Client side of Forge networking. Handlers are stored in the shared ForgeNetwork, which calls
 * them when a matching server-to-client packet arrives. Outgoing packets are encoded by
 * ForgeNetwork.packet in the server-bound direction.
 */
package pellaren.openmodularlighting.client.platform.forge;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraftforge.network.NetworkDirection;

import pellaren.openmodularlighting.client.platform.ClientNetwork;
import pellaren.openmodularlighting.compat.network.PacketType;
import pellaren.openmodularlighting.platform.forge.ForgeNetwork;

public final class ForgeClientNetwork implements ClientNetwork {
    private final ForgeNetwork network;

    public ForgeClientNetwork(ForgeNetwork network) {
        this.network = network;
    }

    @Override
    public <T> void registerHandler(PacketType<T> type, Consumer<T> handler) {
        network.setClientHandler(type, handler);
    }

    @Override
    public <T> void sendToServer(PacketType<T> type, T packet) {
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        // If the connection lookup returns null, the packet is dropped with no error and no
        // queueing.
        if (connection != null) {
            connection.m_104955_(ForgeNetwork.packet(NetworkDirection.PLAY_TO_SERVER, type, packet));
        }
    }
}
