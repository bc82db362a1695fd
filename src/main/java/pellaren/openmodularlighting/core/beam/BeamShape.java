package pellaren.openmodularlighting.core.beam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pellaren.openmodularlighting.core.math.Pos;

/**
 * The rays a lamp casts. Each ray is an ordered path of offsets written for a lamp facing SOUTH (x right, y up,
 * z forward), each step a face neighbour of the one before, so light only reaches a cell through the cells before it.
 */
public final class BeamShape {

    private final List<List<Pos>> rays;

    private BeamShape(List<List<Pos>> rays) {
        this.rays = Collections.unmodifiableList(rays);
    }

    public List<List<Pos>> rays() {
        return rays;
    }

    /** One ray of {@code range} blocks straight ahead. */
    public static BeamShape straight(int range) {
        return new BeamShape(Collections.singletonList(ray(0, 0, range)));
    }

    /** 3x3 rays to points {@code range} ahead spaced {@code range / 4} apart (about 14 degrees to the edge). */
    public static BeamShape narrowCone(int range) {
        // For range 16 the spacing is 4, so the edge rays end 4 blocks aside at depth 16. Below
        // range 4 the spacing is 0, and all nine rays repeat the straight one.
        return fan(range, range / 4, 1);
    }

    /** 5x5 rays to points {@code range} ahead spaced {@code range / 4} apart (about 27 degrees to the edge). */
    public static BeamShape wideCone(int range) {
        return fan(range, range / 4, 2);
    }

    /** The UV floodlight's beam: a straight line of {@code range} blocks. */
    public static BeamShape uv(int range) {
        return straight(range);
    }

    /** A panel's light: 3x3 rays to a 5x5 square 4 blocks ahead. */
    public static BeamShape fluorescent() {
        // Offsets -2, 0 and 2 at depth 4, so the outer rays span a 5x5 square.
        return fan(4, 2, 1);
    }

    /** The 26 blocks around a cube light, whatever its facing. */
    public static BeamShape cube() {
        // Face neighbours are one-step rays and corners are three-step rays. A corner is lit only
        // when the cells on its path before it are open.
        List<List<Pos>> rays = new ArrayList<>();
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    // Skips the origin, whose ray would be empty.
                    if (x != 0 || y != 0 || z != 0) {
                        rays.add(ray(x, y, z));
                    }
                }
            }
        }
        return new BeamShape(rays);
    }

    /** Rays to the points {@code depth} ahead whose sideways offsets are multiples of {@code spacing} up to {@code steps}. */
    private static BeamShape fan(int depth, int spacing, int steps) {
        List<List<Pos>> rays = new ArrayList<>();
        for (int x = -steps; x <= steps; x++) {
            for (int y = -steps; y <= steps; y++) {
                rays.add(ray(x * spacing, y * spacing, depth));
            }
        }
        return new BeamShape(rays);
    }

    /** A path of face steps from the origin (excluded) to (x, y, z), always stepping along the axis furthest behind. */
    private static List<Pos> ray(int x, int y, int z) {
        List<Pos> steps = new ArrayList<>();
        int cx = 0;
        int cy = 0;
        int cz = 0;
        // One step per unit of Manhattan length, each moving one axis by one, so the ray ends
        // exactly on the target.
        for (int n = Math.abs(x) + Math.abs(y) + Math.abs(z); n > 0; n--) {
            double lx = progress(cx, x);
            double ly = progress(cy, y);
            double lz = progress(cz, z);
            // Ties go to z first, then x, then y. For ray(1, 0, 2): z (0.25 < 0.5), then x (0.5 <
            // 0.75), then z, giving (0,0,1), (1,0,1), (1,0,2).
            if (lz <= lx && lz <= ly) {
                cz += Integer.signum(z);
            } else if (lx <= ly) {
                cx += Integer.signum(x);
            } else {
                cy += Integer.signum(y);
            }
            steps.add(new Pos(cx, cy, cz));
        }
        return steps;
    }

    /** How far along its axis the middle of the next step lies; infinite once the axis is done. */
    private static double progress(int done, int target) {
        // A zero target counts as done from the start. It is never chosen and never divided by.
        return done == target ? Double.POSITIVE_INFINITY : (Math.abs(done) + 0.5) / Math.abs(target);
    }
}
