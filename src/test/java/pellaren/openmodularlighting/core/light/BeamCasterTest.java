/*
 * Tests BeamCaster.cast, which turns a beam shape, an origin, a facing and a light type into the
 * ordered positions the beam takes, over a world read from the cells map, where any position not
 * put reads as air. Each test puts its cells before casting, because the world lambda reads the
 * map at cast time. The tests cover stopping at opaque and unloaded cells, passing transparent
 * ones, which existing lights each type takes, turning shapes to every facing, and the absence of
 * duplicates and of the origin. The last test checks ShapeDiff.between on its own.
 */
package pellaren.openmodularlighting.core.light;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.core.beam.BeamShape;
import pellaren.openmodularlighting.core.math.Facing;
import pellaren.openmodularlighting.core.math.Pos;

class BeamCasterTest {

    private static final Pos ORIGIN = new Pos(0, 64, 0);

    /** Air everywhere but the cells set. */
    private final Map<Pos, Cell> cells = new HashMap<>();
    private final LightWorld world = pos -> cells.getOrDefault(pos, Cell.AIR);

    private List<Pos> cast(BeamShape shape, Facing facing, LightType type) {
        return BeamCaster.cast(shape, ORIGIN, facing, type, world);
    }

    private static Pos south(int z) {
        // Steps go along +z, the direction the tests expect Facing.SOUTH to point.
        return ORIGIN.offset(0, 0, z);
    }

    @Test
    void straightBeamStopsBeforeOpaqueAndUnloadedCells() {
        cells.put(south(3), Cell.OPAQUE);
        // Traced: straight(6) takes south(1) and south(2), then stops at the opaque south(3), so
        // the air cells at 4 to 6 are never reached.
        assertEquals(Arrays.asList(south(1), south(2)), cast(BeamShape.straight(6), Facing.SOUTH, LightType.PHANTOM));

        // The put replaces the opaque cell at the same key, so only the unloaded cell stops this
        // UV cast.
        cells.put(south(3), Cell.UNLOADED);
        assertEquals(Arrays.asList(south(1), south(2)), cast(BeamShape.straight(6), Facing.SOUTH, LightType.UV));
    }

    @Test
    void transparentCellsArePassedWithoutBeingTaken() {
        cells.put(south(2), Cell.TRANSPARENT);
        // The transparent cell still uses up range: straight(3) ends at south(3), so the list
        // holds two positions, not three.
        assertEquals(Arrays.asList(south(1), south(3)), cast(BeamShape.straight(3), Facing.SOUTH, LightType.PHANTOM));
    }

    @Test
    void phantomBeamPassesUvLightWhileUvBeamTakesBothLights() {
        cells.put(south(1), Cell.UV_LIGHT);
        cells.put(south(2), Cell.PHANTOM_LIGHT);
        // The phantom beam passes over the UV light at south(1) without taking it, but takes the
        // phantom light at south(2); the UV beam takes both lights.
        assertEquals(Arrays.asList(south(2), south(3)), cast(BeamShape.straight(3), Facing.SOUTH, LightType.PHANTOM));
        assertEquals(Arrays.asList(south(1), south(2), south(3)),
                cast(BeamShape.uv(3), Facing.SOUTH, LightType.UV));
    }

    @Test
    void shapesAreTurnedToTheFacing() {
        for (Facing facing : Facing.values()) {
            Pos front = ORIGIN.offset(facing.dx(), facing.dy(), facing.dz());
            assertEquals(Arrays.asList(front, front.offset(facing.dx(), facing.dy(), facing.dz())),
                    cast(BeamShape.straight(2), facing, LightType.PHANTOM));

            List<Pos> cone = cast(BeamShape.wideCone(8), facing, LightType.PHANTOM);
            // In open air, turning the cone keeps its size the same as facing south.
            assertEquals(cone.size(), cast(BeamShape.wideCone(8), Facing.SOUTH, LightType.PHANTOM).size());
            for (Pos pos : cone) {
                // ahead is the offset's dot product with the facing, its distance along the beam
                // axis; for SOUTH, a position at offset (2, 0, 5) gives 5 and the sideways 2
                // counts for nothing.
                int ahead = (pos.x() - ORIGIN.x()) * facing.dx() + (pos.y() - ORIGIN.y()) * facing.dy()
                        + (pos.z() - ORIGIN.z()) * facing.dz();
                assertTrue(ahead >= 1 && ahead <= 8, facing + " " + pos);
            }
        }
    }

    @Test
    void coneReachesNothingPastTheBlockInFront() {
        // Blocking just the block in front empties a cone of range 16, so every cone position
        // depends on that block.
        cells.put(ORIGIN.offset(0, 1, 0), Cell.OPAQUE);
        assertTrue(cast(BeamShape.wideCone(16), Facing.UP, LightType.PHANTOM).isEmpty());
        cells.put(ORIGIN.offset(1, 0, 0), Cell.OPAQUE);
        assertTrue(cast(BeamShape.wideCone(16), Facing.EAST, LightType.PHANTOM).isEmpty());
    }

    @Test
    void castHasNoDuplicatesAndNeverTheOrigin() {
        List<Pos> cube = cast(BeamShape.cube(), Facing.NORTH, LightType.PHANTOM);
        assertEquals(26, cube.size());
        assertEquals(26, new HashSet<>(cube).size());
        assertFalse(cube.contains(ORIGIN));
        // Sets are compared because the order may differ between facings, while the contents may
        // not.
        assertEquals(new HashSet<>(cube), new HashSet<>(cast(BeamShape.cube(), Facing.UP, LightType.PHANTOM)));

        List<Pos> cone = cast(BeamShape.wideCone(32), Facing.DOWN, LightType.PHANTOM);
        assertEquals(cone.size(), new HashSet<>(cone).size());
    }

    @Test
    void removedPositionsAreThoseTheNewCastLacks() {
        List<Pos> before = Arrays.asList(south(1), south(2), south(3));
        // removed keeps the order of before and holds only positions the new cast lacks; south(4)
        // is new and does not appear.
        assertEquals(Arrays.asList(south(1), south(3)),
                ShapeDiff.between(before, Arrays.asList(south(2), south(4))).removed());
    }
}
