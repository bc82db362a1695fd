/*
 * Collects packet registrations as deferred actions and replays them on one registrar when the mod
 * bus fires RegisterPayloadHandlersEvent. That registrar uses protocol version "1", runs handlers
 * on the main thread and marks the channels optional. After that event, any further registerC2S or
 * registerS2C call throws. Server-bound payloads go straight to their ServerHandler with the
 * sender cast to ServerPlayer. Client-bound payloads are routed through clientHandlers, filled by
 * setClientHandler, so client handlers can be set after registration closes. canSend checks per
 * connection whether the player has the channel.
 */
package pellaren.openmodularlighting.platform.neoforge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.HandlerThread;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import pellaren.openmodularlighting.compat.network.NetworkCompat;
import pellaren.openmodularlighting.compat.network.PacketType;
import pellaren.openmodularlighting.platform.Network;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NeoForge payload registration. Registrations are collected until the mod
 * bus fires RegisterPayloadHandlersEvent, after which registration is sealed;
 * channel availability is queried per connection.
 */
public final class NeoForgeNetwork implements Network {

    private static final Logger LOGGER = LoggerFactory.getLogger("openmodularlighting");
    private static final String PROTOCOL_VERSION = "1";

    private final List<Consumer<PayloadRegistrar>> pending = new ArrayList<>();
    /**
     * Each value is the handler given for its PacketType key, stored with its type argument lost,
     * which dispatchToClient casts back; a later setClientHandler for the same type replaces the
     * earlier handler.
     */
    private final Map<PacketType<?>, Consumer<?>> clientHandlers = new ConcurrentHashMap<>();
    /**
     * Set only once the payload event has fired and never reset, so registration stays sealed from
     * then on.
     */
    private boolean registered;

    public NeoForgeNetwork(IEventBus modBus) {
        modBus.addListener(this::onRegisterPayloads);
    }

    @Override
    public <T> void registerC2S(PacketType<T> type, NetworkCompat.ServerHandler<T> handler) {
        record(registrar -> registrar.playToServer(
                type.payloadType(), type.codec(),
                (payload, context) -> handler.handle(payload.packet(), (ServerPlayer) context.player())));
    }

    @Override
    public <T> void registerS2C(PacketType<T> type) {
        record(registrar -> registrar.playToClient(
                type.payloadType(), type.codec(),
                (payload, context) -> dispatchToClient(type, payload.packet())));
    }

    @Override
    public boolean canSend(ServerPlayer player, PacketType<?> type) {
        return player.connection.hasChannel(type.payloadType());
    }

    @Override
    public <T> void sendToPlayer(ServerPlayer player, PacketType<T> type, T packet) {
        PacketDistributor.sendToPlayer(player, type.wrap(packet));
    }

    // --- client dispatch, called from NeoForgeClientNetwork ---

    public <T> void setClientHandler(PacketType<T> type, Consumer<T> handler) {
        clientHandlers.put(type, handler);
    }

    private void record(Consumer<PayloadRegistrar> registration) {
        if (registered) {
            throw new IllegalStateException(
                    "Packets must be registered before RegisterPayloadHandlersEvent");
        }
        pending.add(registration);
    }

    private void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION)
                .executesOn(HandlerThread.MAIN)
                .optional();
        pending.forEach(registration -> registration.accept(registrar));
        // The replayed actions are discarded, and the flag then makes record() reject any late
        // registration.
        pending.clear();
        registered = true;
    }

    private <T> void dispatchToClient(PacketType<T> type, T packet) {
        @SuppressWarnings("unchecked")
        Consumer<T> handler = (Consumer<T>) clientHandlers.get(type);
        // A client-bound packet that arrives before a handler is set for its type is logged and
        // dropped rather than thrown.
        if (handler == null) {
            LOGGER.warn("No client handler for packet {}, dropped", type.id());
            return;
        }
        handler.accept(packet);
    }
}
