package pellaren.openmodularlighting.blockentity;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.core.beam.BeamShape;
import pellaren.openmodularlighting.core.beam.GrowMode;
import pellaren.openmodularlighting.core.formula.GrowChance;
import pellaren.openmodularlighting.core.state.LightController;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.energy.LightPower;

/**
 * A panel that both lights an area and, while running, grows the crop two
 * blocks in front of it when the block in between is air. The configured
 * chance spaces out the growth attempts.
 */
public class GrowLightBlockEntity extends PanelLightBlockEntity {

    private static final String MODE = "mode";

    private final ElectricPower power = new ElectricPower(
            () -> OMLConfig.get().general.energyUsageGrowLight, this::func_70296_d);

    private GrowMode mode = GrowMode.LIGHTING;

    /** The world time after which the next growth attempt may happen. Not persisted. */
    private long nextGrowTick;

    @Override
    protected LightPower power() {
        return power;
    }

    public GrowMode getMode() {
        return mode;
    }

    public void setMode(final GrowMode newMode) {
        if (mode == newMode) {
            return;
        }
        mode = newMode;
        // Grow modes project different shapes, so a change recasts at once.
        shapeChanged();
    }

    public void cycleMode() {
        setMode(mode.next());
    }

    @Override
    public String modeKey() {
        return mode == GrowMode.LIGHTING
                ? "gui.openmodularlighting.grow_light_lighting"
                : "gui.openmodularlighting.grow_light_black_light";
    }

    @Override
    protected BeamShape currentShape() {
        return mode.shape();
    }

    @Override
    protected int[] shapeKey() {
        // The key is the mode alone. Grow shapes take no configured ranges.
        return new int[] {mode.ordinal()};
    }

    @Override
    protected void afterTick(final World world, final BlockPos pos, final IBlockState state,
                             final LightController.TickResult result) {
        // Growth needs a running controller and a world time past nextGrowTick. Since nextGrowTick
        // starts at 0 and is not saved, the first running tick after load may try at once.
        if (!result.running() || world.func_82737_E() <= nextGrowTick) {
            return;
        }
        final EnumFacing facing = facing();
        final BlockPos front = pos.func_177972_a(facing);
        final BlockPos target = pos.func_177967_a(facing, 2);
        final IBlockState frontState = world.func_180495_p(front);
        final IBlockState targetState = world.func_180495_p(target);
        // The block in front has to be air and the block behind it has to be growable
        if (frontState.func_177230_c().isAir(frontState, world, front)
                && targetState.func_177230_c() instanceof IGrowable) {
            final IGrowable crop = (IGrowable) targetState.func_177230_c();
            // Only grow a crop that can still grow
            if (crop.func_176473_a(world, target, targetState, false)) {
                crop.func_176474_b(world, world.field_73012_v, target, targetState);
            }
        }
        // Schedule the next growth attempt
        nextGrowTick = GrowChance.nextGrowTick(
                world.func_82737_E(), OMLConfig.get().general.chanceGrowLight, world.field_73012_v);
    }

    @Override
    public boolean hasCustomSettings() {
        return super.hasCustomSettings() || mode != GrowMode.LIGHTING;
    }

    @Override
    protected void writeSettings(final NBTTagCompound tag) {
        super.writeSettings(tag);
        // Stored as an ordinal, so reordering the GrowMode constants changes how saves and items
        // load.
        tag.func_74768_a(MODE, mode.ordinal());
    }

    @Override
    protected void readSettings(final NBTTagCompound tag) {
        // The mode is restored before the shared settings, as in BeamFloodlightBlockEntity.
        mode = GrowMode.byOrdinal(tag.func_74762_e(MODE));
        super.readSettings(tag);
    }
}
