// Stand-in for Minecraft 1.12.2 / Forge: a mob, only the members the mod calls.
package net.minecraft.entity;

public abstract class EntityLiving {

    /** Where a kind of mob spawns. */
    public enum SpawnPlacementType {
        ON_GROUND
    }
}
