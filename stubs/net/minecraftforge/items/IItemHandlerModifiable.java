// Stand-in for Minecraft 1.12.2 / Forge: an item handler whose slots can be set directly, only the members the mod calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
