// Stand-in for Minecraft 1.12.2 / Forge: the event bus (static @SubscribeEvent handlers by parameter type), only the members the mod calls.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventBus {
    private final Set<Object> targets = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    /** Registers the static {@code @SubscribeEvent} methods of a class. A class registered before is ignored. */
    public void register(Object target) {
        if (!targets.add(target)) {
            return;
        }
        // The target must be a Class, and only its public static handlers are taken; Forge's bus
        // also accepts an object and registers its instance handlers.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)
                    && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1) {
                method.setAccessible(true);
                listeners.add(new Listener(method));
            }
        }
    }

    /** Calls every handler accepting the event (generic events: only for their type argument); true when canceled. */
    public boolean post(Event event) {
        // Handlers run in registration order, and all of them run even after one cancels; Forge
        // orders them by priority and then skips those not marked to receive canceled events.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.accepts(event)) {
                listener.invoke(event);
            }
        }
        return event.isCanceled();
    }

    private static final class Listener {
        private final Method method;

        Listener(Method method) {
            this.method = method;
        }

        boolean accepts(Event event) {
            if (!method.getParameterTypes()[0].isInstance(event)) {
                return false;
            }
            Type parameter = method.getGenericParameterTypes()[0];
            if (event instanceof GenericEvent && parameter instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
                return !(argument instanceof Class) || argument.equals(((GenericEvent<?>) event).getGenericType());
            }
            return true;
        }

        void invoke(Event event) {
            try {
                method.invoke(null, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
