/*
 * Tests LightController.tick, which takes the signal, a power source and a timeout for each tick
 * and answers whether the lamp switched and whether it ran. A lamp counts the timeout down before
 * it switches on, and each running tick draws one run from the power source. The tests also cover
 * inverted mode, the one-shot recast flag and restoring state with load, and the last test checks
 * how often RecheckTimer fires.
 */
package pellaren.openmodularlighting.core.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.core.state.LightController.Switch;
import pellaren.openmodularlighting.core.state.LightController.TickResult;

class LightControllerTest {

    /** A power source holding {@code charge} runs. */
    private static final class Battery implements PowerSource {
        /**
         * Runs left; canRun holds while this is positive.
         */
        int charge;

        Battery(int charge) {
            this.charge = charge;
        }

        @Override
        public boolean canRun() {
            return charge > 0;
        }

        @Override
        public void run() {
            charge--;
        }
    }

    private final LightController controller = new LightController();
    private final Battery battery = new Battery(100);

    @Test
    void freshLampWaitsTheTimeoutThenRunsEachTickOn() {
        // With a timeout of 3, the first three signalled ticks only count it down through 2, 1 and
        // 0.
        for (int left = 2; left >= 0; left--) {
            TickResult waiting = controller.tick(true, battery, 3);
            assertEquals(Switch.NONE, waiting.change());
            assertFalse(waiting.running());
            assertEquals(left, controller.timeout());
        }
        TickResult on = controller.tick(true, battery, 3);
        assertEquals(Switch.ON, on.change());
        assertTrue(on.running() && controller.isOn());
        assertEquals(99, battery.charge);
        // The second running tick leaves the charge at 98.
        assertTrue(controller.tick(true, battery, 3).running());

        // The switch-off tick draws no run, so the charge stays at 98, and the timeout resets to
        // the 3 that was passed.
        assertEquals(Switch.OFF, controller.tick(false, battery, 3).change());
        assertEquals(3, controller.timeout());
        assertEquals(98, battery.charge);
    }

    @Test
    void invertedWantsToBeOnWithoutSignal() {
        controller.toggleInverted();
        // A timeout of 0 lets the lamp switch on at the first tick.
        assertEquals(Switch.ON, controller.tick(false, battery, 0).change());
        assertEquals(Switch.OFF, controller.tick(true, battery, 0).change());
        assertTrue(controller.isInverted());
    }

    @Test
    void switchesOffWhenPowerRunsOutAndWaitsAgainWithoutCounting() {
        Battery low = new Battery(2);
        // Battery(2) lasts two ticks; at the third, canRun fails and the lamp switches off.
        assertEquals(Switch.ON, controller.tick(true, low, 0).change());
        assertTrue(controller.tick(true, low, 0).running());
        TickResult empty = controller.tick(true, low, 5);
        assertEquals(Switch.OFF, empty.change());
        assertFalse(empty.running());
        controller.tick(true, low, 5);
        // The countdown stays at the 5 passed and does not fall while the power is out.
        assertEquals(5, controller.timeout());
    }

    @Test
    void recastIsReportedOnceByTheNextTick() {
        assertFalse(controller.tick(false, battery, 0).recast());
        controller.requestRecast();
        // The tick that reports the request clears it.
        assertTrue(controller.tick(false, battery, 0).recast());
        assertFalse(controller.tick(false, battery, 0).recast());
    }

    @Test
    void loadRestoresASwitchedOnLampAndItsCountdown() {
        controller.load(true, true, 7);
        TickResult result = controller.tick(false, battery, 7);
        assertEquals(Switch.NONE, result.change());
        assertTrue(result.running());

        LightController waiting = new LightController();
        // The countdown goes on from the loaded 2 and does not restart at the 40 passed to tick.
        waiting.load(false, false, 2);
        waiting.tick(true, battery, 40);
        assertEquals(1, waiting.timeout());
    }

    @Test
    void recheckFiresAtTheFirstTickThenAboutEveryTwoHundred() {
        RecheckTimer timer = new RecheckTimer();
        // A fixed seed makes the count below the same on every run.
        Random random = new Random(1);
        assertTrue(timer.tick(random));
        int fired = 0;
        for (int i = 0; i < 20000; i++) {
            fired += timer.tick(random) ? 1 : 0;
        }
        // 20000 ticks at about one in 200 give about 100 firings, so 80 to 120 is the accepted
        // band.
        assertTrue(fired > 80 && fired < 120, "fired " + fired);
    }
}
