// Stand-in for Minecraft 1.12.2 / Forge: a container slot over an item handler's slot, only the members the mod calls.
package net.minecraftforge.items;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(null, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    /** Only what the handler accepts in this slot. */
    @Override
    public boolean func_75214_a(ItemStack stack) {
        // Forge also requires a simulated insert to accept some of it.
        return !stack.func_190926_b() && itemHandler.isItemValid(index, stack);
    }

    @Override
    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
    }

    /** The handler is told of its changes by itself. */
    @Override
    public void func_75218_e() {
    }

    @Override
    public int func_75219_a() {
        return itemHandler.getSlotLimit(index);
    }
}
