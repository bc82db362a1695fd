/*
 * Wraps a modifiable item handler so callers can only put items in, never take them out. Slot
 * count, contents, limits and validity are read straight from the wrapped handler, and inserts
 * pass through only for stacks it calls valid.
 */
package pellaren.openmodularlighting.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public final class InsertOnlyItemHandler implements IItemHandler {

    private final IItemHandlerModifiable slots;

    public InsertOnlyItemHandler(IItemHandlerModifiable slots) {
        this.slots = slots;
    }

    public int getSlots() {
        return slots.getSlots();
    }

    public ItemStack getStackInSlot(int slot) {
        return slots.getStackInSlot(slot);
    }

    /**
     * Validity is checked before inserting, so an invalid stack is refused whole, even in a
     * simulated insert.
     */
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // Rejected items must come back untouched - pipes take whatever
        // insertItem leaves behind.
        if (!slots.isItemValid(slot, stack)) {
            return stack;
        }
        return slots.insertItem(slot, stack, simulate);
    }

    /**
     * Every extraction returns the empty stack, so nothing leaves through this view.
     */
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return ItemStack.field_190927_a;
    }

    public int getSlotLimit(int slot) {
        return slots.getSlotLimit(slot);
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return slots.isItemValid(slot, stack);
    }
}
