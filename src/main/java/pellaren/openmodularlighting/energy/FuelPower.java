package pellaren.openmodularlighting.energy;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.items.ItemStackHandler;

import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.core.beam.BeamMode;
import pellaren.openmodularlighting.core.formula.CarbonFuel;
import pellaren.openmodularlighting.core.state.FuelTimer;

/**
 * Wraps {@link FuelTimer} as a {@link LightPower}, drawing from the
 * vanilla furnace fuel registry. The mode is consulted at the moment of
 * consumption; the stored timer value is mode-independent.
 */
public final class FuelPower implements LightPower {

    private static final String TIME_REMAINING = "time_remaining";

    private final FuelTimer timer;
    private final Supplier<BeamMode> mode;

    public FuelPower(Supplier<BeamMode> mode) {
        this.mode = mode;
        // Drain is recomputed from the current mode on each consumption, not fixed at
        // construction.
        this.timer = new FuelTimer(() -> CarbonFuel.drain(mode.get()));
    }

    /** Vanilla furnace burn time, floored at zero. */
    public static int burnTime(ItemStack stack) {
        // Negative burn times count as 0, so isValidItem() and prepare() treat such items as
        // non-fuel.
        return stack.func_190926_b() ? 0 : Math.max(0, TileEntityFurnace.func_145952_a(stack));
    }

    /** Run ticks currently fuelled in the current mode. */
    public int runTicks() {
        return CarbonFuel.runTicks(timer.ticksRemaining(), mode.get());
    }

    @Override
    public boolean canRun() {
        return timer.canRun();
    }

    @Override
    public void run() {
        timer.run();
    }

    @Override
    public boolean isValidItem(ItemStack stack) {
        return burnTime(stack) > 0;
    }

    @Override
    public void prepare(ItemStackHandler inventory) {
        // An item is taken only when the timer reports it needs fuel, so a fuelled light leaves
        // the slot alone.
        if (!timer.needsFuel()) {
            return;
        }
        ItemStack stack = inventory.getStackInSlot(0);
        int burnTime = burnTime(stack);
        if (burnTime <= 0) {
            return;
        }

        // rescale the vanilla burn time by the configured carbon rate.
        int ticks = CarbonFuel.ticks(burnTime, OMLConfig.get().general.carbonTime);
        // If the timer refuses the refuel, the slot is left exactly as it was.
        if (!timer.refuel(ticks)) {
            return;
        }

        // Honor fuels that leave a byproduct behind, like the
        // bucket a lava bucket becomes.
        ItemStack remainder = stack.func_77973_b().getContainerItem(stack);
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(1);
        // The slot is replaced through setStackInSlot. When nothing is left of the stack, the
        // container item takes its place.
        inventory.setStackInSlot(0, rest.func_190926_b() ? remainder : rest);
    }

    @Override
    public boolean hasStored() {
        return timer.ticksRemaining() > 0;
    }

    @Override
    public void read(NBTTagCompound tag) {
        // Ticks are stored mode-independent, so a mode change between save and load needs no
        // conversion.
        timer.setTicksRemaining(tag.func_74762_e(TIME_REMAINING));
    }

    @Override
    public void write(NBTTagCompound tag) {
        tag.func_74768_a(TIME_REMAINING, timer.ticksRemaining());
    }
}
