// Stand-in for Minecraft 1.12.2 / Forge: an item handler over its own slots, saved to NBT, only the members the mod calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

/**
 * Keeps a fixed list of slots, each taking up to 64 and no more than the item's own stack size,
 * and calls onContentsChanged whenever insertItem, extractItem or setStackInSlot changes a slot;
 * only non-empty slots are saved, each with its index, under Items. Unlike Forge, no Size tag is
 * written or read, so loading keeps the current slot count and calls no onLoad hook.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    /** Inserts as much as the slot limit, the stack size and a matching stack already there allow. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b() || !isItemValid(slot, stack)) {
            return stack;
        }
        ItemStack existing = stacks.get(slot);
        int room = Math.min(getSlotLimit(slot), stack.func_77976_d());
        if (!existing.func_190926_b()) {
            if (!existing.func_77969_a(stack) || !ItemStack.func_77970_a(existing, stack)) {
                return stack;
            }
            room -= existing.func_190916_E();
        }
        int moved = Math.min(room, stack.func_190916_E());
        if (moved <= 0) {
            return stack;
        }
        if (!simulate) {
            if (existing.func_190926_b()) {
                stacks.set(slot, moved == stack.func_190916_E() ? stack : withCount(stack, moved));
            } else {
                existing.func_190917_f(moved);
            }
            onContentsChanged(slot);
        }
        return moved == stack.func_190916_E() ? ItemStack.field_190927_a
                : withCount(stack, stack.func_190916_E() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int taken = Math.min(amount, existing.func_190916_E());
        if (existing.func_190926_b() || taken <= 0) {
            return ItemStack.field_190927_a;
        }
        if (!simulate) {
            setStackInSlot(slot, taken == existing.func_190916_E() ? ItemStack.field_190927_a
                    : withCount(existing, existing.func_190916_E() - taken));
        }
        return withCount(existing, taken);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    /** Called after a slot changed. */
    protected void onContentsChanged(int slot) {
    }

    public NBTTagCompound serializeNBT() {
        NBTTagList items = new NBTTagList();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).func_190926_b()) {
                NBTTagCompound item = new NBTTagCompound();
                item.func_74768_a("Slot", slot);
                stacks.get(slot).func_77955_b(item);
                items.func_74742_a(item);
            }
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", items);
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        stacks = NonNullList.func_191197_a(stacks.size(), ItemStack.field_190927_a);
        NBTTagList items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound item = items.func_150305_b(i);
            int slot = item.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, new ItemStack(item));
            }
        }
    }

    private static ItemStack withCount(ItemStack stack, int count) {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(count);
        return copy;
    }
}
