// Stand-in for Minecraft 1.12.2 / Forge: a message channel delivered within this process, only the members the mod calls.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Registration> registrations = new HashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    /** Registers a message type under a discriminator, handled on {@code side} by a new instance of the handler class. */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type,
            int discriminator, Side side) {
        try {
            discriminators.put(type, discriminator);
            registrations.put(discriminator, new Registration(type, handler.getDeclaredConstructor().newInstance(), side));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create the handler of " + type, e);
        }
    }

    /**
     * Sends a message to a player's client: encodes it to bytes, decodes a new instance and hands it to the client
     * handler of its type.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        // The player is ignored, unlike Forge, which sends over that player's connection; this
        // hands the message straight to the client handler.
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("Message " + message.getClass() + " not registered on " + name);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        deliver(buf);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(ByteBuf buf) {
        Registration registration = registrations.get((int) buf.readByte());
        if (registration.side != Side.CLIENT) {
            return;
        }
        // The handler's reply is dropped, unlike Forge, which sends a non-null reply back.
        try {
            IMessage received = registration.type.getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            ((IMessageHandler) registration.handler).onMessage(received, new MessageContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a " + registration.type, e);
        }
    }

    private static final class Registration {
        final Class<? extends IMessage> type;
        final IMessageHandler<?, ?> handler;
        final Side side;

        Registration(Class<? extends IMessage> type, IMessageHandler<?, ?> handler, Side side) {
            this.type = type;
            this.handler = handler;
            this.side = side;
        }
    }
}
