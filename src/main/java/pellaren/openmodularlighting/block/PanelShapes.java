package pellaren.openmodularlighting.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Panel collision shapes: one box for a panel, with the shape for every
 * facing derived from it by rotation.
 */
public final class PanelShapes {

    /** The block size all panel coordinates are written in. */
    private static final double PIXEL = 16.0D;

    private PanelShapes() {}

    /**
     * Every facing's shape for the same panel.
     *
     * @param box the UP-facing shape as x1, y1, z1, x2, y2, z2 in pixels
     */
    public static Map<EnumFacing, AxisAlignedBB> of(double... box) {
        // All six facings get a shape.
        Map<EnumFacing, AxisAlignedBB> shapes = new EnumMap<>(EnumFacing.class);
        for (EnumFacing facing : EnumFacing.values()) {
            shapes.put(facing, rotate(box, facing));
        }
        return shapes;
    }

    /**
     * Rotates both corners of the box for one facing and rebuilds the box
     * from them in block units.
     */
    private static AxisAlignedBB rotate(double[] box, EnumFacing facing) {
        // Both corners are turned, then sorted with min and max, because a turn can swap which
        // corner is smaller. Example: DOWN maps y 0 and 3 to 16 and 13, giving y 13/16 to 16/16.
        int[] rotation = rotation(facing);
        double[] from = turn(new double[]{box[0], box[1], box[2]}, rotation);
        double[] to = turn(new double[]{box[3], box[4], box[5]}, rotation);
        return new AxisAlignedBB(
                Math.min(from[0], to[0]) / PIXEL,
                Math.min(from[1], to[1]) / PIXEL,
                Math.min(from[2], to[2]) / PIXEL,
                Math.max(from[0], to[0]) / PIXEL,
                Math.max(from[1], to[1]) / PIXEL,
                Math.max(from[2], to[2]) / PIXEL);
    }

    /**
     * The rotation in degrees for each facing.
     *
     * - first: rotation around the X axis
     * - second: rotation around the Y axis
     */
    static int[] rotation(EnumFacing facing) {
        // Angles must be multiples of 90, because turn counts whole quarter turns.
        switch (facing) {
            case UP:    return new int[]{0, 0};
            case DOWN:  return new int[]{180, 0};
            case NORTH: return new int[]{90, 0};
            case SOUTH: return new int[]{90, 180};
            case WEST:  return new int[]{90, 270};
            // EAST
            default:    return new int[]{90, 90};
        }
    }

    private static double[] turn(double[] point, int[] rotation) {
        // Turns are about the block centre, 8 pixels on each axis.
        double x = point[0] - 8;
        double y = point[1] - 8;
        double z = point[2] - 8;
        // Each quarter turn about X maps (y, z) to (z, -y). Example: NORTH takes the UP panel's y
        // 0 to 3 to z 16 to 13.
        for (int i = 0; i < rotation[0] / 90; i++) {
            double t = y;
            y = z;
            z = -t;
        }
        // Each quarter turn about Y maps (x, z) to (-z, x), applied after the X turns.
        for (int i = 0; i < rotation[1] / 90; i++) {
            double t = x;
            x = -z;
            z = t;
        }
        return new double[]{x + 8, y + 8, z + 8};
    }
}
