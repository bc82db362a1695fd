// Stand-in for Minecraft 1.12.2 / Forge: an axis-aligned box, only the members the mod calls.
package net.minecraft.util.math;

public class AxisAlignedBB {

    /** minX */
    public final double field_72340_a;
    /** minY */
    public final double field_72338_b;
    /** minZ */
    public final double field_72339_c;
    /** maxX */
    public final double field_72336_d;
    /** maxY */
    public final double field_72337_e;
    /** maxZ */
    public final double field_72334_f;

    /** The box between two corners, in any order. */
    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2);
        field_72338_b = Math.min(y1, y2);
        field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2);
        field_72337_e = Math.max(y1, y2);
        field_72334_f = Math.max(z1, z2);
    }

    /** The unit cube of a block. */
    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    /** grow on every side; negative shrinks. */
    public AxisAlignedBB func_186662_g(double amount) {
        return func_72314_b(amount, amount, amount);
    }

    /** grow per axis, on both sides. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z,
                field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** offset */
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z,
                field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** intersects: the boxes overlap with some volume. */
    public boolean func_72326_a(AxisAlignedBB other) {
        return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a
                && field_72338_b < other.field_72337_e && field_72337_e > other.field_72338_b
                && field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AxisAlignedBB)) {
            return false;
        }
        AxisAlignedBB b = (AxisAlignedBB) other;
        // Each bound is compared with ==, so a box with 0.0 equals one with -0.0, and a box
        // holding NaN never equals itself; Minecraft compares each bound with Double.compare,
        // where those two results are the other way round.
        return field_72340_a == b.field_72340_a && field_72338_b == b.field_72338_b && field_72339_c == b.field_72339_c
                && field_72336_d == b.field_72336_d && field_72337_e == b.field_72337_e && field_72334_f == b.field_72334_f;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new double[]{field_72340_a, field_72338_b, field_72339_c,
                field_72336_d, field_72337_e, field_72334_f});
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> "
                + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
