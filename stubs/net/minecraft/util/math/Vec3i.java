// Stand-in for Minecraft 1.12.2 / Forge: an immutable integer vector, only the members the mod calls.
package net.minecraft.util.math;

public class Vec3i {

    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public int func_177958_n() {
        return x;
    }

    /** getY */
    public int func_177956_o() {
        return y;
    }

    /** getZ */
    public int func_177952_p() {
        return z;
    }

    /** distanceSq: squared distance to a point, from this vector's corner. */
    public double func_177954_c(double toX, double toY, double toZ) {
        double dx = x - toX;
        double dy = y - toY;
        double dz = z - toZ;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceSqToCenter: squared distance from this block's centre to a point. */
    public double func_177957_d(double toX, double toY, double toZ) {
        return func_177954_c(toX - 0.5D, toY - 0.5D, toZ - 0.5D);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Vec3i)) {
            return false;
        }
        Vec3i v = (Vec3i) other;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        // This stub prints "[x, y, z]"; Minecraft prints the class name with named fields.
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
