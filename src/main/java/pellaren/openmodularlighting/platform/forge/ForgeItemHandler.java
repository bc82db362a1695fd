/*
 * Exposes one slot range of an ItemAccess's container to Forge item transport. Each insert and
 * extract is first checked against the access's predicates, and the inherited range wrapper does
 * the actual slot work.
 */
package pellaren.openmodularlighting.platform.forge;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.items.wrapper.RangedWrapper;

import pellaren.openmodularlighting.inventory.ItemAccess;

/**
 * Presents an {@link ItemAccess} as a Forge item handler, with the
 * access's policies gating insertion and extraction.
 */
public final class ForgeItemHandler extends RangedWrapper {
    private final ItemAccess access;

    public ForgeItemHandler(ItemAccess access) {
        // The range's upper end is exclusive. For example, firstSlot 2 and slotCount 3 expose
        // container slots 2, 3 and 4 as handler slots 0 to 2.
        super(new InvWrapper(access.container()), access.firstSlot(), access.firstSlot() + access.slotCount());
        this.access = access;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // A rejected stack is returned whole, which means nothing was inserted.
        return access.canInsert().test(stack) ? super.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack inSlot = getStackInSlot(slot);
        // The extract predicate is tested on the stack now in the slot, not on the requested
        // amount. An empty slot returns the empty stack without consulting the predicate.
        return !inSlot.m_41619_() && access.canExtract().test(inSlot)
                ? super.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return access.canInsert().test(stack) && super.isItemValid(slot, stack);
    }
}
