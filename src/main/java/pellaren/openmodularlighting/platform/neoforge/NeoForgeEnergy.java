/*
 * Moves energy between the mod's EnergyStore and NeoForge energy capabilities on items and blocks.
 * isBattery treats a non-empty stack as a battery when its item energy capability exists and
 * allows extraction. dischargeItem and pushToBlock size each move with a simulated call before the
 * real one. They clamp long amounts to the int range the capability takes and return the amount
 * actually moved, or zero when there is no capability.
 */
package pellaren.openmodularlighting.platform.neoforge;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

import pellaren.openmodularlighting.core.energy.EnergyStore;
import pellaren.openmodularlighting.platform.Energy;

public final class NeoForgeEnergy implements Energy {

    @Override
    public boolean isBattery(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        IEnergyStorage storage = stack.getCapability(Capabilities.EnergyStorage.ITEM);
        return storage != null && storage.canExtract();
    }

    @Override
    public long dischargeItem(Container container, int slot, EnergyStore target, long maxAmount) {
        ItemStack stack = container.getItem(slot);
        IEnergyStorage battery = stack.isEmpty()
                ? null : stack.getCapability(Capabilities.EnergyStorage.ITEM);
        if (battery == null) {
            return 0;
        }
        // Simulate first so only what the target accepts is taken from the battery.
        long accepted = target.insert(battery.extractEnergy(NeoForgeEnergyHandler.clamp(maxAmount), true), true);
        // With maxAmount 500, a battery able to give 400 and a target accepting 300 in simulation,
        // only 300 is extracted for real and then inserted.
        int moved = battery.extractEnergy(NeoForgeEnergyHandler.clamp(accepted), false);
        target.insert(moved, false);
        if (moved > 0) {
            container.setChanged();
        }
        return moved;
    }

    @Override
    public long pushToBlock(Level level, BlockPos pos, Direction side, EnergyStore source, long maxAmount) {
        if (!level.isLoaded(pos)) {
            return 0;
        }
        IEnergyStorage sink = level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, side);
        if (sink == null) {
            return 0;
        }
        // The sink is asked for real with what the source could give in simulation, and the source
        // then gives up only what the sink took. For example, if the source can give 200 and the
        // sink takes 150, the source loses 150.
        int accepted = sink.receiveEnergy(
                NeoForgeEnergyHandler.clamp(source.extract(maxAmount, true)), false);
        source.extract(accepted, false);
        return accepted;
    }
}
