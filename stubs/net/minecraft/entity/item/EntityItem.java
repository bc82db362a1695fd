// Stand-in for Minecraft 1.12.2 / Forge: an item stack lying in the world, only the members the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private final ItemStack item;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        setPosition(x, y, z);
        item = stack;
    }

    /** getItem */
    public ItemStack func_92059_d() {
        return item;
    }
}
