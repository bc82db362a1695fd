// Stand-in for Minecraft 1.12.2 / Forge: the six directions, in the order D-U-N-S-W-E, only the members the mod calls.
package net.minecraft.util;

import java.util.Locale;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;

public enum EnumFacing {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    /** VALUES: every direction by index. */
    public static final EnumFacing[] field_82609_l = values();

    private final int x;
    private final int y;
    private final int z;

    EnumFacing(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getFront: the direction of an index, wrapping out-of-range ones. */
    public static EnumFacing func_82600_a(int index) {
        return field_82609_l[Math.abs(index % field_82609_l.length)];
    }

    /**
     * getDirectionFromEntityLiving: the direction from the block towards the
     * placer's eyes, along the axis where they are farthest apart.
     */
    public static EnumFacing func_190914_a(BlockPos pos, EntityLivingBase placer) {
        double dx = placer.field_70165_t - (pos.func_177958_n() + 0.5D);
        double dy = placer.field_70163_u + 1.62D - (pos.func_177956_o() + 0.5D);
        double dz = placer.field_70161_v - (pos.func_177952_p() + 0.5D);
        // This stub takes the axis where placer and block are farthest apart. Minecraft gives up
        // or down only within two blocks horizontally, else the opposite of the placer's facing.
        if (Math.abs(dy) >= Math.abs(dx) && Math.abs(dy) >= Math.abs(dz)) {
            return dy > 0 ? UP : DOWN;
        }
        if (Math.abs(dx) >= Math.abs(dz)) {
            return dx > 0 ? EAST : WEST;
        }
        return dz > 0 ? SOUTH : NORTH;
    }

    /** getIndex */
    public int func_176745_a() {
        return ordinal();
    }

    /** getOpposite */
    public EnumFacing func_176734_d() {
        return field_82609_l[ordinal() ^ 1];
    }

    /** getAxis */
    public Axis func_176740_k() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    /** getFrontOffsetX */
    public int func_82601_c() {
        return x;
    }

    /** getFrontOffsetY */
    public int func_96559_d() {
        return y;
    }

    /** getFrontOffsetZ */
    public int func_82599_e() {
        return z;
    }

    /** getName: the lower-case name, as used in block state variants. */
    public String func_176610_l() {
        return name().toLowerCase(Locale.ROOT);
    }

    public enum Axis {
        X,
        Y,
        Z
    }
}
