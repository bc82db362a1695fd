/*
 * Checks FuelTimer and the fuel, energy and grow formulas against fixed numbers. The timer reads
 * its drain for each run from a supplier, here an array cell the test changes. The formulas scale
 * burn time by a percentage, multiply by a drain for each mode and space grow attempts a random
 * number of ticks apart.
 */
package pellaren.openmodularlighting.core.formula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.core.beam.BeamMode;
import pellaren.openmodularlighting.core.state.FuelTimer;

class FuelAndFormulasTest {

    @Test
    void fuelTimerRunsWhileItHoldsADrainAndTakesFuelOnlyWhenNeeded() {
        // The one-element array lets the lambda see a drain the test changes later.
        int[] drain = {3};
        FuelTimer timer = new FuelTimer(() -> drain[0]);
        assertTrue(timer.needsFuel());
        assertFalse(timer.refuel(0));
        assertTrue(timer.refuel(4));
        assertFalse(timer.refuel(10));
        // refuel turns down 0, takes 4 while fuel is needed, then turns down 10 while fuel is
        // still held. One run of drain 3 leaves 4 − 3 = 1 tick, which can't cover another 3 but
        // can cover a drain of 1.
        timer.run();
        assertEquals(1, timer.ticksRemaining());
        assertFalse(timer.canRun());
        drain[0] = 1;
        assertTrue(timer.canRun());
        // A negative tick count is clamped to 0.
        timer.setTicksRemaining(-5);
        assertEquals(0, timer.ticksRemaining());
    }

    @Test
    void carbonFuelScalesBurnTimeByPercentAndDrainsByMode() {
        // 1600 at 50% gives 800, a burn time of 1 at 10% still yields 1, 0 stays 0, and a product
        // past int range caps at Integer.MAX_VALUE.
        assertEquals(800, CarbonFuel.ticks(1600, 50));
        assertEquals(1, CarbonFuel.ticks(1, 10));
        assertEquals(0, CarbonFuel.ticks(0, 100));
        assertEquals(Integer.MAX_VALUE, CarbonFuel.ticks(20000, Integer.MAX_VALUE));
        assertEquals(1, CarbonFuel.drain(BeamMode.STRAIGHT));
        assertEquals(3, CarbonFuel.drain(BeamMode.WIDE_CONE));
        // 100 fuel ticks give 50 run ticks in the narrow cone, and the floodlight's energy for the
        // wide cone is 100 × 3 = 300, matching its drain of 3.
        assertEquals(50, CarbonFuel.runTicks(100, BeamMode.NARROW_CONE));
        assertEquals(300, EnergyCost.floodlight(100, BeamMode.WIDE_CONE));
    }

    @Test
    void growAttemptsAreSpacedByOneToChanceTicks() {
        Random random = new Random(3);
        for (int i = 0; i < 200; i++) {
            // Seed 3 makes the 200 draws repeatable; every next tick falls 1 to 10 after 1000, and
            // a chance of 0 still gives the very next tick, 1001.
            long next = GrowChance.nextGrowTick(1000, 10, random);
            assertTrue(next >= 1001 && next <= 1010, "next " + next);
        }
        assertEquals(1001, GrowChance.nextGrowTick(1000, 0, random));
    }
}
