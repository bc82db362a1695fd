// Stand-in for Minecraft 1.12.2 / Forge: a menu's server or client container, only the members the mod calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public void func_75132_a(IContainerListener listener) {
        // Unlike Minecraft, a listener added twice is kept twice, and nothing is sent to it on
        // adding.
        field_75149_d.add(listener);
    }

    /** detectAndSendChanges: slot contents are not synced by the stand-in, subclasses send their properties. */
    public void func_75142_b() {
    }

    /** updateProgressBar: the client end of a window property. */
    public void func_75137_b(int id, int data) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot (shift-click); the base moves nothing. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    /**
     * mergeItemStack: moves the stack into slots {@code start} (inclusive) to {@code end} (exclusive), first onto
     * matching stacks, then into empty slots that accept it; the stack shrinks by what moved. True when any moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverseDirection) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
                Slot slot = field_75151_b.get(reverseDirection ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                int limit = Math.min(slot.func_75219_a(), stack.func_77976_d());
                if (pass == 0 && !there.func_190926_b() && there.func_77969_a(stack)
                        && ItemStack.func_77970_a(there, stack) && there.func_190916_E() < limit) {
                    int count = Math.min(limit - there.func_190916_E(), stack.func_190916_E());
                    there.func_190917_f(count);
                    stack.func_190918_g(count);
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && there.func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(limit, stack.func_190916_E())));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
