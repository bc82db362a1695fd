/*
 * Tests LightSources, which keeps the source positions of one lit block, each on or off, and
 * reports an Effect for each change. As the tests trace it, TURN_ON comes when the block gets lit,
 * TURN_OFF when no source is on but some remain, REMOVE when none remain, and NONE otherwise.
 * refresh reads a status for each source through a lookup function.
 */
package pellaren.openmodularlighting.core.light;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.core.light.LightSources.Effect;
import pellaren.openmodularlighting.core.light.LightSources.SourceStatus;
import pellaren.openmodularlighting.core.math.Pos;

class LightSourcesTest {

    private static final Pos A = new Pos(0, 0, 0);
    private static final Pos B = new Pos(5, 0, 0);
    private static final Pos C = new Pos(9, 0, 0);

    private final LightSources sources = new LightSources();

    @Test
    void theBlockIsLitWhileAnySourceIsOnAndGoesWithTheLast() {
        // Traced: A off gives NONE; B on lights the block; A on and then B off change nothing
        // while one source stays on; removing A leaves only the off B, so TURN_OFF; B on lights it
        // again; removing the last source gives REMOVE.
        assertEquals(Effect.NONE, sources.add(A, false));
        assertEquals(Effect.TURN_ON, sources.add(B, true));
        assertEquals(Effect.NONE, sources.setActive(A, true));
        assertEquals(Effect.NONE, sources.setActive(B, false));
        assertEquals(Effect.TURN_OFF, sources.remove(A));
        assertEquals(Effect.TURN_ON, sources.setActive(B, true));
        assertEquals(Effect.REMOVE, sources.remove(B));
    }

    @Test
    void switchingAnUnknownSourceChangesNothing() {
        sources.add(A, false);
        // setActive does not add a position it does not know.
        assertEquals(Effect.NONE, sources.setActive(B, true));
        assertEquals(Collections.singleton(A), sources.sources());
        assertEquals(Collections.emptySet(), sources.activeSources());
    }

    @Test
    void refreshKeepsUnknownSourcesDropsGoneOnesAndAnswersTheFullState() {
        sources.add(A, true);
        sources.add(B, false);
        sources.add(C, true);
        Map<Pos, SourceStatus> found = new HashMap<>();
        found.put(A, SourceStatus.UNKNOWN);
        found.put(B, SourceStatus.ON);
        found.put(C, SourceStatus.GONE);

        // UNKNOWN keeps A on, B turns on, and GONE drops C. The block was already lit before the
        // refresh, yet TURN_ON comes back, because refresh answers the resulting state rather than
        // the change.
        assertEquals(Effect.TURN_ON, sources.refresh(found::get));
        assertEquals(new LinkedHashSet<>(Arrays.asList(A, B)), sources.sources());
        assertEquals(new LinkedHashSet<>(Arrays.asList(A, B)), sources.activeSources());

        found.put(A, SourceStatus.OFF);
        found.put(B, SourceStatus.OFF);
        assertEquals(Effect.TURN_OFF, sources.refresh(found::get));
        // All sources stay off when every status is UNKNOWN, so TURN_OFF is answered again.
        assertEquals(Effect.TURN_OFF, sources.refresh(pos -> SourceStatus.UNKNOWN));
        assertEquals(Effect.REMOVE, sources.refresh(pos -> SourceStatus.GONE));
    }
}
