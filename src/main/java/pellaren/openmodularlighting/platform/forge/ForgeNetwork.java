/*
 * Carries mod packets over Forge event channels. channel() creates a channel for each PacketType
 * and records it in channels. Server-bound packets are decoded where they arrive, and the handler
 * then runs through enqueueWork with the sending player. Client-bound packets follow the same path
 * but are routed to the consumer stored by setClientHandler. That consumer is looked up only when
 * a packet is dispatched, so a handler set after registration still receives packets. packet()
 * builds the outgoing form for either direction.
 */
package pellaren.openmodularlighting.platform.forge;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.event.EventNetworkChannel;

import pellaren.openmodularlighting.compat.network.NetworkCompat;
import pellaren.openmodularlighting.compat.network.PacketType;
import pellaren.openmodularlighting.platform.Network;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Forge network backend. Each packet type gets its own channel named by the
 * packet id; the protocol version accepts both missing and matching peers.
 */
public final class ForgeNetwork implements Network {
    private static final Logger LOGGER = LoggerFactory.getLogger("openmodularlighting");
    private static final String PROTOCOL_VERSION = "1";

    /**
     * channels is filled by registerC2S and registerS2C, and clientHandlers by setClientHandler.
     * Both are keyed by the PacketType object.
     */
    private final Map<PacketType<?>, EventNetworkChannel> channels = new ConcurrentHashMap<>();
    private final Map<PacketType<?>, Consumer<?>> clientHandlers = new ConcurrentHashMap<>();

    @Override
    public <T> void registerC2S(PacketType<T> type, NetworkCompat.ServerHandler<T> handler) {
        channel(type).addListener(event -> {
            NetworkEvent.Context context = event.getSource().get();
            ServerPlayer player = context.getSender();
            // A packet with no sending player is neither decoded nor handled, yet it is still
            // marked handled.
            if (player != null) {
                // Decoding happens in the listener itself; only the handler call is deferred
                // through enqueueWork.
                T packet = type.decode(event.getPayload());
                context.enqueueWork(() -> handler.handle(packet, player));
            }
            context.setPacketHandled(true);
        });
    }

    @Override
    public <T> void registerS2C(PacketType<T> type) {
        channel(type).addListener(event -> {
            NetworkEvent.Context context = event.getSource().get();
            T packet = type.decode(event.getPayload());
            context.enqueueWork(() -> dispatchToClient(type, packet));
            context.setPacketHandled(true);
        });
    }

    @Override
    public boolean canSend(ServerPlayer player, PacketType<?> type) {
        EventNetworkChannel channel = channels.get(type);
        // Returns false when type was never registered here, or when the player's side does not
        // report this channel.
        return channel != null && channel.isRemotePresent(player.f_8906_.f_9742_);
    }

    @Override
    public <T> void sendToPlayer(ServerPlayer player, PacketType<T> type, T packet) {
        // No presence check is made here; canSend is a separate call.
        player.f_8906_.m_9829_(packet(NetworkDirection.PLAY_TO_CLIENT, type, packet));
    }

    /** Registers the client handler for {@code type}. */
    public <T> void setClientHandler(PacketType<T> type, Consumer<T> handler) {
        clientHandlers.put(type, handler);
    }

    /** Encodes a packet into a Forge packet sent in {@code direction}. */
    public static <T> Packet<?> packet(NetworkDirection direction, PacketType<T> type, T packet) {
        // Each packet gets its own new unpooled buffer, and encode writes the whole payload into
        // it before it is wrapped.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        type.encode(buf, packet);
        // The channel name is type.id(), the same name channel() registers for that type, and the
        // integer paired with the buffer is 0.
        return direction.buildPacket(Pair.of(buf, 0), type.id()).getThis();
    }

    private EventNetworkChannel channel(PacketType<?> type) {
        // Each call builds a new channel named type.id() and replaces any earlier map entry, so
        // each type should go through registerC2S or registerS2C only once.
        EventNetworkChannel channel = NetworkRegistry.ChannelBuilder.named(type.id())
                .networkProtocolVersion(() -> PROTOCOL_VERSION)
                .clientAcceptedVersions(NetworkRegistry.acceptMissingOr(PROTOCOL_VERSION))
                .serverAcceptedVersions(NetworkRegistry.acceptMissingOr(PROTOCOL_VERSION))
                .eventNetworkChannel();
        channels.put(type, channel);
        return channel;
    }

    @SuppressWarnings("unchecked")
    private <T> void dispatchToClient(PacketType<T> type, T packet) {
        Consumer<T> handler = (Consumer<T>) clientHandlers.get(type);
        // A packet that arrives before its client handler is set is logged and dropped, not
        // buffered.
        if (handler == null) {
            LOGGER.warn("No client handler for packet {}, dropped", type.id());
            return;
        }
        handler.accept(packet);
    }
}
