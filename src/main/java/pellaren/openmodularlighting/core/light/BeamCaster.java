package pellaren.openmodularlighting.core.light;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import pellaren.openmodularlighting.core.beam.BeamShape;
import pellaren.openmodularlighting.core.math.Facing;
import pellaren.openmodularlighting.core.math.Pos;

/** Casts a {@link BeamShape} into a {@link LightWorld}: where a lamp's light blocks go. */
public final class BeamCaster {

    private BeamCaster() {
    }

    /**
     * Walks every ray of {@code shape}, turned to {@code facing}, from {@code origin}. A ray stops before the first
     * opaque or unloaded cell, passes transparent cells (and, for a phantom beam, UV light) without taking them.
     *
     * @return the cells taken, without duplicates, in cast order
     */
    public static List<Pos> cast(BeamShape shape, Pos origin, Facing facing, LightType type, LightWorld world) {
        // Cone rays share cells near the lamp. The set takes each cell once, in first-cast order.
        Set<Pos> taken = new LinkedHashSet<>();
        for (List<Pos> ray : shape.rays()) {
            for (Pos offset : ray) {
                Pos pos = turn(origin, offset, facing);
                Cell cell = world.cellAt(pos);
                if (cell == Cell.OPAQUE || cell == Cell.UNLOADED) {
                    // Ends only this ray; the other rays still run.
                    break;
                }
                // The && binds tighter, so UV_LIGHT is taken only by UV beams, while PHANTOM_LIGHT
                // is taken by both. Cells not taken let the ray go on.
                if (cell == Cell.AIR || cell == Cell.PHANTOM_LIGHT || cell == Cell.UV_LIGHT && type == LightType.UV) {
                    taken.add(pos);
                }
            }
        }
        return new ArrayList<>(taken);
    }

    /**
     * {@code origin} plus {@code offset} written for SOUTH (x right, y up, z forward) and turned to {@code facing}.
     */
    private static Pos turn(Pos origin, Pos offset, Facing facing) {
        // SOUTH maps offsets unchanged. EAST turns offset x 1 into z -1, and UP turns offset (0,
        // 1, 2) into (0, 2, -1).
        int fx = facing.dx();
        int fy = facing.dy();
        int fz = facing.dz();
        // right and up axes of the facing: up stays up for horizontal facings, right stays east for vertical ones
        int rx = fy == 0 ? fz : 1;
        int rz = fy == 0 ? -fx : 0;
        int uy = fy == 0 ? 1 : 0;
        int uz = -fy;
        return origin.offset(offset.x() * rx + offset.z() * fx,
                offset.y() * uy + offset.z() * fy,
                offset.x() * rz + offset.y() * uz + offset.z() * fz);
    }
}
