package pellaren.openmodularlighting.menu;

import java.util.function.LongSupplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.SlotItemHandler;

import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;

/**
 * A lamp's menu: the lamp's one slot, the player inventory and long values
 * kept in sync with the client, each sent as four 16-bit window properties.
 */
public class FloodlightMenu extends Container {

    /**
     * Each long is sent as four 16-bit parts with property id index * 4 + part. Value 0x10002 goes
     * out as parts 2, 1, 0, 0.
     */
    private static final int PARTS = 4;
    private static final int BITS = 16;
    private static final long PART_MASK = 0xFFFFL;
    private static final double REACH_SQ = 64.0D;

    private final FloodlightBlockEntity light;
    private final LongSupplier[] values;
    /** On the server the values last sent, on the client the values received. */
    private final long[] synced;

    public FloodlightMenu(InventoryPlayer playerInventory, FloodlightBlockEntity light, LongSupplier... values) {
        this.light = light;
        this.values = values;
        // Starts at zero on both sides.
        this.synced = new long[values.length];
        // Menu slot 0 is the lamp's, slots 1 to 27 hold player indices 9 to 35, and slots 28 to 36
        // hold the first row of 9.
        func_75146_a(new SlotItemHandler(light.getInventory(), 0, 80, 35));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Slots are 18 pixels apart. Player indices start at 9 because 0 to 8 form the
                // bottom row.
                func_75146_a(new Slot(playerInventory, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // 142 is 84 + 3 * 18 plus a 4-pixel gap.
            func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /** The value at {@code index}: the current one on the server, the last synced one on the client. */
    public long value(int index) {
        return light.func_145831_w().field_72995_K ? synced[index] : values[index].getAsLong();
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        BlockPos pos = light.func_174877_v();
        // REACH_SQ is 8 blocks, squared, measured from the block's centre.
        return !light.func_145837_r()
                && player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= REACH_SQ;
    }

    /** Shift-click: the lamp's slot to the player inventory, or an item the lamp takes into its slot. */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = slot.func_75211_c();
        // Keeps the count from before the move, for the return value.
        ItemStack before = stack.func_77946_l();
        // The lamp's slot goes to anything from index 1 on. Other slots only fill the lamp's slot,
        // and only with an item the lamp accepts.
        boolean moved = index == 0
                ? func_75135_a(stack, 1, field_75151_b.size(), true)
                : light.isValidItem(stack) && func_75135_a(stack, 0, 1, false);
        if (!moved) {
            return ItemStack.field_190927_a;
        }
        slot.func_75215_d(stack.func_190926_b() ? ItemStack.field_190927_a : stack);
        return before;
    }

    @Override
    public void func_75132_a(IContainerListener listener) {
        super.func_75132_a(listener);
        // A new listener gets every value in full, regardless of synced.
        for (int i = 0; i < values.length; i++) {
            send(listener, i, values[i].getAsLong());
        }
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        for (int i = 0; i < values.length; i++) {
            long now = values[i].getAsLong();
            // Only changed values are sent, all four parts each time.
            if (now != synced[i]) {
                synced[i] = now;
                for (IContainerListener listener : field_75149_d) {
                    send(listener, i, now);
                }
            }
        }
    }

    /** Puts a received 16-bit part back into its value. */
    @Override
    public void func_75137_b(int id, int data) {
        // Id 6 is value 1 with a shift of 32.
        int index = id / PARTS;
        int shift = id % PARTS * BITS;
        // data is masked to 16 bits, so a negative int cannot set bits of the other parts.
        synced[index] = synced[index] & ~(PART_MASK << shift) | (data & PART_MASK) << shift;
    }

    private void send(IContainerListener listener, int index, long value) {
        for (int part = 0; part < PARTS; part++) {
            // The unsigned shift and the mask make each part 0 to 65535, so the int cast loses
            // nothing.
            listener.func_71112_a(this, index * PARTS + part, (int) (value >>> part * BITS & PART_MASK));
        }
    }
}
