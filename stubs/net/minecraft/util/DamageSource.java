// Stand-in for Minecraft 1.12.2 / Forge: a kind of damage, only the members the mod calls.
package net.minecraft.util;

public class DamageSource {

    /**
     * The type is dropped here, unlike Minecraft, which keeps it.
     */
    public DamageSource(String damageType) {
    }
}
