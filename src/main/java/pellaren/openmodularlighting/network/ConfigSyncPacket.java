package pellaren.openmodularlighting.network;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nullable;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import pellaren.openmodularlighting.config.OMLConfig;

/**
 * Server-to-client config sync.
 * <p>
 * Carries the config as a JSON string;
 * {@link OMLConfig#applyServerConfig(String)} performs the deserialisation on
 * the receiving side.
 */
public final class ConfigSyncPacket implements IMessage {

    /**
     * Upper bound for the UTF string read back from the buffer.
     */
    private static final int MAX_LENGTH = Short.MAX_VALUE;

    /**
     * Set by the sending constructor, or by fromBytes on the receiving side.
     */
    private String json;

    /**
     * No-arg constructor required by the SimpleNetworkWrapper machinery.
     */
    public ConfigSyncPacket() {
    }

    public ConfigSyncPacket(String json) {
        this.json = json;
    }

    /**
     * The carried config JSON.
     */
    public String json() {
        return json;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        PacketBuffer packet = new PacketBuffer(buf);
        packet.func_180714_a(json);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        PacketBuffer packet = new PacketBuffer(buf);
        // The sender's JSON has to fit within MAX_LENGTH characters, or it cannot be read back
        // here.
        json = packet.func_150789_c(MAX_LENGTH);
    }

    /**
     * Client-side handler: replace the in-memory config with the server's.
     */
    public static final class Handler implements IMessageHandler<ConfigSyncPacket, IMessage> {
        @Nullable
        @Override
        public IMessage onMessage(ConfigSyncPacket message, MessageContext ctx) {
            // Returning null means no reply message is sent back to the server.
            OMLConfig.applyServerConfig(message.json);
            return null;
        }
    }
}
