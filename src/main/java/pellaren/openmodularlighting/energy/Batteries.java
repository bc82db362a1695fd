package pellaren.openmodularlighting.energy;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.ItemStackHandler;

import pellaren.omlib.core.energy.EnergyStore;

/** When a spotlight runs on electric power, it needs a charged item in
 *  its fuel slot. This is queried via the Forge Energy capability rather
 *  than a registry, so it works with any mod's battery item. */
public final class Batteries {

    private Batteries() {
    }

    /** True for an item exposing an extractable Forge Energy store. */
    public static boolean isBattery(ItemStack stack) {
        IEnergyStorage energy = energyOf(stack);
        return energy != null && energy.canExtract();
    }

    /**
     * Moves energy from the battery in {@code slot} into {@code target},
     * as much as both sides will allow. The battery's loss is capped
     * by what the target accepts, so nothing is lost to a full tank.
     *
     * @return the energy delivered, which may be zero
     */
    public static long discharge(ItemStackHandler inventory, int slot, EnergyStore target) {
        IEnergyStorage battery = energyOf(inventory.getStackInSlot(slot));
        if (battery == null || !battery.canExtract()) {
            return 0L;
        }

        // Simulating an insert of Long.MAX_VALUE measures the free room. It is clamped because
        // Forge Energy amounts are int, so 5_000_000_000 becomes 2_147_483_647.
        int room = (int) Math.min(Integer.MAX_VALUE, target.insert(Long.MAX_VALUE, true));
        // Simulating first keeps the battery from giving up more than the target can take.
        int available = battery.extractEnergy(room, true);
        if (available <= 0) {
            return 0L;
        }

        int extracted = battery.extractEnergy(available, false);
        // Returns what the target reports accepting of the amount actually extracted.
        return target.insert(extracted, false);
    }

    @Nullable
    private static IEnergyStorage energyOf(ItemStack stack) {
        // Null means "not a battery" to every caller here.
        if (stack.func_190926_b() || !stack.hasCapability(CapabilityEnergy.ENERGY, null)) {
            return null;
        }
        return stack.getCapability(CapabilityEnergy.ENERGY, null);
    }
}
