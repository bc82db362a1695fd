/*
 * Checks beam shapes as lists of rays made of Pos steps relative to the lamp, with z as the
 * forward axis. Every ray must move one face step at a time from the origin. Cones must reach
 * their range forward and spread sideways. The beam and grow modes must cycle and decode saved
 * ordinals. BeamMode.shape takes two ranges, the first used by the straight beam and the second by
 * the cones.
 */
package pellaren.openmodularlighting.core.beam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.core.math.Pos;

class BeamShapeTest {

    /**
     * One of each shape, so the step test covers every shape maker listed here.
     */
    private static final List<BeamShape> SHAPES = Arrays.asList(BeamShape.straight(5), BeamShape.narrowCone(12),
            BeamShape.wideCone(32), BeamShape.uv(4), BeamShape.fluorescent(), BeamShape.cube(),
            GrowMode.LIGHTING.shape(), GrowMode.BLACK_LIGHT.shape());

    @Test
    void everyRayStepsToAFaceNeighbourStartingNextToTheLamp() {
        for (BeamShape shape : SHAPES) {
            for (List<Pos> ray : shape.rays()) {
                // Each ray is measured from the origin, so its first step must already touch the
                // lamp; a Manhattan distance of exactly 1 rules out diagonal moves, repeated cells
                // and gaps.
                Pos last = new Pos(0, 0, 0);
                for (Pos step : ray) {
                    int distance = Math.abs(step.x() - last.x()) + Math.abs(step.y() - last.y())
                            + Math.abs(step.z() - last.z());
                    assertEquals(1, distance, ray.toString());
                    last = step;
                }
            }
        }
    }

    @Test
    void conesReachTheirRangeAndTheWideOneSpreadsFurther() {
        // Both cones reach 16 forward, but sideways the narrow one spreads to 4 and the wide one
        // to 8.
        assertEquals(16, reach(BeamShape.narrowCone(16), 2));
        assertEquals(16, reach(BeamShape.wideCone(16), 2));
        assertEquals(4, reach(BeamShape.narrowCone(16), 0));
        assertEquals(8, reach(BeamShape.wideCone(16), 0));
        assertEquals(1, BeamShape.straight(10).rays().size());
        assertEquals(10, reach(BeamShape.straight(10), 2));
    }

    /** The furthest any ray goes along x (axis 0) or forward (axis 2). */
    private static int reach(BeamShape shape, int axis) {
        int max = 0;
        for (List<Pos> ray : shape.rays()) {
            for (Pos step : ray) {
                // Any axis other than 0 reads z, so the 2 passed for forward is only a convention
                // and is not checked.
                max = Math.max(max, axis == 0 ? step.x() : step.z());
            }
        }
        return max;
    }

    @Test
    void modesCycleAndBadSavedNumbersFallBackToTheFirst() {
        assertEquals(BeamMode.NARROW_CONE, BeamMode.STRAIGHT.next());
        assertEquals(BeamMode.STRAIGHT, BeamMode.WIDE_CONE.next());
        assertEquals(GrowMode.LIGHTING, GrowMode.BLACK_LIGHT.next());
        // byOrdinal maps an in-range number to its constant and anything outside, such as 7 or -1,
        // to the first constant.
        assertSame(BeamMode.WIDE_CONE, BeamMode.byOrdinal(2));
        assertSame(BeamMode.STRAIGHT, BeamMode.byOrdinal(7));
        assertSame(GrowMode.LIGHTING, GrowMode.byOrdinal(-1));
    }

    @Test
    void beamModeShapeUsesTheMatchingRange() {
        assertEquals(9, reach(BeamMode.STRAIGHT.shape(9, 20), 2));
        assertEquals(20, reach(BeamMode.NARROW_CONE.shape(9, 20), 2));
        assertEquals(25, BeamMode.WIDE_CONE.shape(9, 20).rays().size());
    }
}
