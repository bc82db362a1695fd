package pellaren.openmodularlighting.energy;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

import pellaren.openmodularlighting.core.state.PowerSource;

/**
 * How a spotlight is powered. {@link PowerSource} owns the run decision
 * the state machine needs; this adds what only the block can supply: the
 * inventory slot's charging or refuelling, and NBT persistence.
 */
public interface LightPower extends PowerSource {

    /**
     * Whether the slot may hold {@code stack} for this source - the
     * furnace fuel registry for fuel, the exposed capability for
     * electric.
     */
    boolean isValidItem(ItemStack stack);

    /** Offers what is in the slot: refuel, charge, or nothing at all. */
    void prepare(ItemStackHandler inventory);

    /** Whether any power or fuel is stored. */
    boolean hasStored();

    /**
     * Restores state from the tag, and must accept whatever write() produced.
     */
    void read(NBTTagCompound tag);

    /**
     * Saves state under this source's own key, so fuel and electric data never share a field.
     */
    void write(NBTTagCompound tag);
}
