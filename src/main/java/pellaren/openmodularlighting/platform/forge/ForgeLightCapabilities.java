/*
 * Serves item and energy capabilities for a FloodlightBlockEntity. Each lookup asks the entity for
 * its current access on the requested side. A cached LazyOptional is reused while that access is
 * the same object, and a changed access invalidates the old one. invalidate() clears both caches
 * at once.
 */
package pellaren.openmodularlighting.platform.forge;

import java.util.function.Function;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Capability provider for a light block entity, caching one lazy wrapper per
 * side per capability until the side's access changes.
 */
final class ForgeLightCapabilities implements ICapabilityProvider {
    private final FloodlightBlockEntity light;
    private final SideCache items = new SideCache();
    private final SideCache energy = new SideCache();

    ForgeLightCapabilities(FloodlightBlockEntity light) {
        this.light = light;
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction side) {
        if (capability == ForgeCapabilities.ITEM_HANDLER) {
            // The ForgeItemHandler is built only when a caller first resolves the optional, not
            // when it is handed out.
            return items.get(side, light.getItemAccess(side), ForgeItemHandler::new).cast();
        }
        if (capability == ForgeCapabilities.ENERGY) {
            return energy.get(side, light.getEnergyAccess(side), ForgeEnergyHandler::new).cast();
        }
        // Every capability other than items and energy is reported absent.
        return LazyOptional.empty();
    }

    void invalidate() {
        items.invalidate();
        energy.invalidate();
    }

    private static final class SideCache {
        /**
         * There are seven slots: indices 0 to 5 hold the six Direction ordinals, and index 6 holds
         * the null side.
         */
        private final Object[] accesses = new Object[7];
        private final LazyOptional<?>[] optionals = new LazyOptional[7];

        <A> LazyOptional<?> get(@Nullable Direction side, @Nullable A access, Function<A, ?> adapter) {
            int index = side == null ? 6 : side.ordinal();
            // The comparison is by identity, so an equal but distinct access object still rebuilds
            // the optional. A null access is cached too, as an empty optional.
            if (optionals[index] == null || accesses[index] != access) {
                if (optionals[index] != null) {
                    // Invalidating the replaced optional tells anyone still holding it that it no
                    // longer applies.
                    optionals[index].invalidate();
                }
                accesses[index] = access;
                optionals[index] = access == null ? LazyOptional.empty() : LazyOptional.of(() -> adapter.apply(access));
            }
            return optionals[index];
        }

        void invalidate() {
            for (int index = 0; index < optionals.length; index++) {
                if (optionals[index] != null) {
                    optionals[index].invalidate();
                }
                // Emptying the slots makes the next get build new optionals rather than return
                // invalidated ones.
                optionals[index] = null;
                accesses[index] = null;
            }
        }
    }
}
