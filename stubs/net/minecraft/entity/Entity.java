// Stand-in for Minecraft 1.12.2 / Forge: a thing in the world with a position, only the members the mod calls.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    private boolean sneaking;

    public Entity(World world) {
        field_70170_p = world;
    }

    /** Stand-in: moves the entity's feet to the point (the last tick's position too). */
    public void setPosition(double x, double y, double z) {
        field_70165_t = field_70142_S = x;
        field_70163_u = field_70137_T = y;
        field_70161_v = field_70136_U = z;
    }

    /** Stand-in: the entity's box, 0.6 wide and 1.8 high, standing on its position. */
    public AxisAlignedBB getBoundingBox() {
        return new AxisAlignedBB(field_70165_t - 0.3, field_70163_u, field_70161_v - 0.3,
                field_70165_t + 0.3, field_70163_u + 1.8, field_70161_v + 0.3);
    }

    /** getDistanceSq to a point. */
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** isSneaking */
    public boolean func_70093_af() {
        return sneaking;
    }

    /** Stand-in: starts or stops sneaking. */
    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
