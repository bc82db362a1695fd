/*
 * Moves energy between the mod's EnergyStore and Forge energy capabilities on items and block
 * entities. Each transfer is simulated first to find an amount both sides agree on, and only then
 * committed. Long amounts are narrowed with ForgeEnergyHandler.clamp for Forge's int-based API.
 */
package pellaren.openmodularlighting.platform.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

import pellaren.openmodularlighting.core.energy.EnergyStore;
import pellaren.openmodularlighting.platform.Energy;

import org.jetbrains.annotations.Nullable;

public final class ForgeEnergy implements Energy {
    @Override
    public boolean isBattery(ItemStack stack) {
        IEnergyStorage storage = itemEnergy(stack);
        // An item counts as a battery only if its energy capability allows extraction; a
        // receive-only item does not.
        return storage != null && storage.canExtract();
    }

    @Override
    public long dischargeItem(Container container, int slot, EnergyStore target, long maxAmount) {
        IEnergyStorage battery = itemEnergy(container.m_8020_(slot));
        if (battery == null) {
            return 0L;
        }
        // Both steps are simulations. For example, maxAmount is 1000, the battery could give 500,
        // and the target has room for 300, so accepted is 300.
        long accepted = target.insert(battery.extractEnergy(ForgeEnergyHandler.clamp(maxAmount), true), true);
        // Only the accepted amount is really extracted. The real insert then uses moved, the
        // amount the battery actually released, not the simulated figure.
        int moved = battery.extractEnergy(ForgeEnergyHandler.clamp(accepted), false);
        target.insert(moved, false);
        // The container is marked changed only when energy actually left the item.
        if (moved > 0) {
            container.m_6596_();
        }
        return moved;
    }

    @Override
    public long pushToBlock(Level level, BlockPos pos, Direction side, EnergyStore source, long maxAmount) {
        // Nothing moves when m_46749_ is false for pos, when there is no block entity, or when
        // that entity has no energy capability on this side.
        if (!level.m_46749_(pos)) {
            return 0L;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity == null) {
            return 0L;
        }
        IEnergyStorage target = blockEntity.getCapability(ForgeCapabilities.ENERGY, side).resolve().orElse(null);
        if (target == null) {
            return 0L;
        }
        // The source's simulated extraction sets the offer, and the neighbour's real receive
        // decides the amount. Only that accepted amount is then really taken from the source.
        int accepted = target.receiveEnergy(ForgeEnergyHandler.clamp(source.extract(maxAmount, true)), false);
        source.extract(accepted, false);
        return accepted;
    }

    @Nullable
    private static IEnergyStorage itemEnergy(ItemStack stack) {
        return stack.m_41619_() ? null
                : stack.getCapability(ForgeCapabilities.ENERGY).resolve().orElse(null);
    }
}
