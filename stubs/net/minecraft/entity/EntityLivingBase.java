// Stand-in for Minecraft 1.12.2 / Forge: a living entity with health and held items, only the members the mod calls.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Instantiable in the stand-in: a plain mob with 20 health. */
public class EntityLivingBase extends Entity {
    private float health = 20;
    private final ItemStack[] heldItems = {ItemStack.field_190927_a, ItemStack.field_190927_a};

    public EntityLivingBase(World world) {
        super(world);
    }

    /** attackEntityFrom: loses {@code amount} health; false when already dead. */
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike Minecraft's damage path, no armour, invulnerable time or events apply here.
        if (health <= 0) {
            return false;
        }
        func_70606_j(health - amount);
        return true;
    }

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** setHealth: kept between 0 and 20. */
    public void func_70606_j(float health) {
        this.health = Math.max(0, Math.min(20, health));
    }

    /** getHeldItemOffhand */
    public ItemStack func_184592_cb() {
        return heldItems[EnumHand.OFF_HAND.ordinal()];
    }

    /** Stand-in: puts a stack in a hand. */
    public void setHeldItem(EnumHand hand, ItemStack stack) {
        heldItems[hand.ordinal()] = stack;
    }
}
