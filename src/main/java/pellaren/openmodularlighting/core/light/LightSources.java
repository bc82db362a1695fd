package pellaren.openmodularlighting.core.light;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import pellaren.openmodularlighting.core.math.Pos;

/** The sources of one light block, each with whether it is on, and what each change means for the block. */
public final class LightSources {

    /** What the light block must do after a change. */
    public enum Effect {
        NONE,
        TURN_ON,
        TURN_OFF,
        /** No source is left: the block goes. */
        REMOVE
    }

    /** What a re-check found about one source. */
    public enum SourceStatus {
        /** Could not be checked (not loaded): kept as it is. */
        UNKNOWN,
        ON,
        OFF,
        /** No longer there or no longer covering the block. */
        GONE
    }

    /**
     * Kept in add order. Adding a known source again overwrites its state and keeps its place.
     */
    private final Map<Pos, Boolean> sources = new LinkedHashMap<>();

    /**
     * REMOVE whenever no source is left; otherwise the effect is the lit change.
     */
    public Effect add(Pos source, boolean on) {
        boolean wasLit = isLit();
        sources.put(source, on);
        return change(wasLit);
    }

    public Effect remove(Pos source) {
        boolean wasLit = isLit();
        // Removing an unknown source answers NONE, or REMOVE if the map is empty.
        sources.remove(source);
        return change(wasLit);
    }

    /** Switches a known source; an unknown one is ignored. */
    public Effect setActive(Pos source, boolean on) {
        boolean wasLit = isLit();
        if (sources.containsKey(source)) {
            sources.put(source, on);
        }
        return change(wasLit);
    }

    /** Re-checks every source and answers the full state, so the block ends right whatever it showed before. */
    public Effect refresh(Function<Pos, SourceStatus> check) {
        // Iterates a copy because GONE removes entries, which would break iteration over the live
        // key set.
        for (Pos source : new ArrayList<>(sources.keySet())) {
            SourceStatus status = check.apply(source);
            if (status == SourceStatus.GONE) {
                sources.remove(source);
            } else if (status != SourceStatus.UNKNOWN) {
                sources.put(source, status == SourceStatus.ON);
            }
        }
        // Never NONE: the caller always gets the full state.
        return sources.isEmpty() ? Effect.REMOVE : isLit() ? Effect.TURN_ON : Effect.TURN_OFF;
    }

    public Set<Pos> sources() {
        return Collections.unmodifiableSet(sources.keySet());
    }

    public Set<Pos> activeSources() {
        // A new set on each call, in add order.
        Set<Pos> active = new LinkedHashSet<>();
        for (Map.Entry<Pos, Boolean> entry : sources.entrySet()) {
            if (entry.getValue()) {
                active.add(entry.getKey());
            }
        }
        return active;
    }

    private boolean isLit() {
        // Lit while any source is on.
        return sources.containsValue(Boolean.TRUE);
    }

    private Effect change(boolean wasLit) {
        if (sources.isEmpty()) {
            return Effect.REMOVE;
        }
        boolean lit = isLit();
        // For example, one on source switched off with another still on gives NONE.
        return lit == wasLit ? Effect.NONE : lit ? Effect.TURN_ON : Effect.TURN_OFF;
    }
}
