// Stand-in for Minecraft 1.12.2 / Forge: a kind of damage, only the members the mod calls.
package net.minecraft.util;

public class DamageSource {

    /** damageType: the name of this kind of damage. */
    public final String field_76373_n;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }
}
