package pellaren.openmodularlighting.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Registers OpenModularLighting's network messages on its own channel.
 * <p>
 * The only message so far is the server-to-client {@link ConfigSyncPacket}.
 */
public final class OMLNetwork {

    /**
     * The OpenModularLighting network channel.
     */
    public static final SimpleNetworkWrapper CHANNEL =
            NetworkRegistry.INSTANCE.newSimpleChannel("openmodularlighting");

    /**
     * Discriminators follow registration order, so both sides must register the same messages in
     * the same order.
     */
    private static int nextId;

    private OMLNetwork() {
    }

    /**
     * Registers every message.
     */
    public static void init() {
        // Side.CLIENT puts the handler on the receiving client, which matches the server-to-client
        // direction.
        CHANNEL.registerMessage(ConfigSyncPacket.Handler.class, ConfigSyncPacket.class,
                nextId++, Side.CLIENT);
    }
}
