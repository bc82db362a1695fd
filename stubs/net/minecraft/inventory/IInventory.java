// Stand-in for Minecraft 1.12.2 / Forge: an inventory of item slots, only the members the mod calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    ItemStack func_70301_a(int index);

    /** setInventorySlotContents */
    void func_70299_a(int index, ItemStack stack);

    void func_70296_d();
}
