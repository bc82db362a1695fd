// Stand-in for Minecraft 1.12.2 / Forge: a mob, only the members the mod calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {

    public EntityLiving(World world) {
        super(world);
    }

    /** Where a kind of mob spawns. */
    public enum SpawnPlacementType {
        ON_GROUND, IN_AIR, IN_WATER
    }
}
