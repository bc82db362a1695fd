package pellaren.openmodularlighting.blockentity;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import pellaren.omlib.core.energy.EnergyAccess;
import pellaren.openmodularlighting.block.FloodlightBlock;
import pellaren.openmodularlighting.block.LightBlock;
import pellaren.openmodularlighting.camo.CamoBlock;
import pellaren.openmodularlighting.camo.CamoData;
import pellaren.openmodularlighting.compat.CompatBlockEntity;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.core.beam.BeamShape;
import pellaren.openmodularlighting.core.light.LightType;
import pellaren.openmodularlighting.core.state.LightController;
import pellaren.openmodularlighting.core.state.RecheckTimer;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.energy.ForgeEnergyStorage;
import pellaren.openmodularlighting.energy.LightPower;
import pellaren.openmodularlighting.inventory.InsertOnlyItemHandler;
import pellaren.openmodularlighting.registry.ModBlocks;

/**
 * Shared block entity behind every floodlight. A floodlight owns a
 * {@link LightBeam} of light blocks, a {@link LightController} that
 * switches the beam on and off, a {@link LightPower} source that feeds it and
 * one item slot.
 */
public abstract class FloodlightBlockEntity extends CompatBlockEntity implements LightSourceBlockEntity, ITickable {

    /** Paint color meaning "uncolored". */
    public static final int NO_COLOR = 16;

    /**
     * These keys are stored in world saves and dropped items, so renaming one loses that value on
     * load.
     */
    private static final String INVERTED = "inverted";
    private static final String ON = "on";
    private static final String TIMEOUT = "timeout";
    private static final String COLOR = "color";
    private static final String INVENTORY = "inventory";

    private final LightController controller = new LightController();
    private final RecheckTimer recheck = new RecheckTimer();

    private int color = NO_COLOR;
    private final CamoData camo = new CamoData();

    /**
     * A single slot. Validity is decided by the power source, and every content change calls
     * func_70296_d.
     */
    protected final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(final int slot, final ItemStack stack) {
            return FloodlightBlockEntity.this.isValidItem(stack);
        }

        @Override
        protected void onContentsChanged(final int slot) {
            FloodlightBlockEntity.this.func_70296_d();
        }
    };

    /**
     * Capabilities hand out this wrapper, never inventory itself. getInventory returns the full
     * handler.
     */
    private final IItemHandler itemAccess = new InsertOnlyItemHandler(inventory);
    /**
     * Created lazily in getCapability and replaced when the energy access object changes.
     */
    @Nullable
    private ForgeEnergyStorage energyAdapter;

    private final LightBeam beam = new LightBeam(this);

    // ---- subclass hooks ------------------------------------------------------------------

    /** The power source feeding the light. */
    protected abstract LightPower power();

    /** The shape the beam is currently projected in. */
    protected abstract BeamShape currentShape();

    /** A key that changes when {@link #currentShape()} does. */
    protected abstract int[] shapeKey();

    /** The light type used when casting the beam. */
    protected LightType lightType() {
        return LightType.PHANTOM;
    }

    /** The light block placed along the beam. */
    protected LightBlock lightBlock() {
        return ModBlocks.PHANTOM_LIGHT;
    }

    protected int timeoutTicks() {
        return OMLConfig.get().general.timeoutFloodlights;
    }

    /** Runs at the end of every server tick of a floodlight block. */
    protected void afterTick(final World world, final BlockPos pos, final IBlockState state,
                             final LightController.TickResult result) {
    }

    // ---- common behaviour ----------------------------------------------------------------

    public boolean isValidItem(final ItemStack stack) {
        return power().isValidItem(stack);
    }

    @Override
    public void func_73660_a() {
        // Nothing runs without a world or when field_72995_K is set.
        if (field_145850_b == null || field_145850_b.field_72995_K) {
            return;
        }
        serverTick(field_145850_b, field_174879_c, field_145850_b.func_180495_p(field_174879_c));
    }

    // Runs each server tick before the power source is prepared
    protected void beforePower(World world){
    }

    private void serverTick(final World world, final BlockPos pos, final IBlockState state) {
        // If the block here is no longer a floodlight, the whole tick is skipped. LIT is only read
        // from a floodlight state.
        if (!(state.func_177230_c() instanceof FloodlightBlock)) {
            return;
        }

        // The hook runs first, then the power source is prepared from the slot, so controller.tick
        // sees this tick's power.
        this.beforePower(world);
        power().prepare(inventory);

        // A changed shape key and the random recheck only request a recast. Whether it happens
        // this tick is up to the controller result.
        if (beam.needsRecast()) {
            controller.requestRecast();
        }
        if (recheck.tick(world.field_73012_v)) {
            controller.requestRecast();
        }
        LightController.TickResult result = controller.tick(world.func_175640_z(pos), power(), timeoutTicks());

        // The recast comes before switching, so switchLights acts on the new positions.
        if (result.recast()) {
            beam.recast(world);
        }

        if (result.change() != LightController.Switch.NONE) {
            beam.switchLights(world, result.change() == LightController.Switch.ON);
        }

        final boolean on = controller.isOn();
        // The state is only written when LIT differs from the controller, not on every tick.
        if (state.func_177229_b(FloodlightBlock.LIT) != on) {
            world.func_180501_a(pos, state.func_177226_a(FloodlightBlock.LIT, on), 2);
        }

        this.afterTick(world, pos, state, result);

        // func_70296_d is called only on ticks that ran, recast or switched.
        if (result.running() || result.recast() || result.change() != LightController.Switch.NONE) {
            func_70296_d();
        }
    }

    /** Recasts the beam right away after a shape setting changed. */
    protected void shapeChanged() {
        // Without a world, or when field_72995_K is set, no recast happens here. The changed shape
        // key makes the next server tick recast instead.
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            // Apply the new shape immediately so re-aiming has no dark moment
            beam.recast(field_145850_b);
        }
        // Called in every case, including when no recast took place.
        func_70296_d();
    }

    public void removeLights(final World world) {
        beam.removeLights(world);
    }

    /** The direction the lamp points, defaulting to south when the block is not a floodlight. */
    public EnumFacing facing() {
        // Expects field_145850_b to be set.
        final IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        return state.func_177230_c() instanceof FloodlightBlock ? state.func_177229_b(FloodlightBlock.FACING)
                : EnumFacing.SOUTH;
    }

    /** Translation key of the mode label, or {@code null} without modes. */
    @Nullable
    public String modeKey() {
        return null;
    }

    // ---- inversion -----------------------------------------------------------------------

    public boolean isInverted() {
        return controller.isInverted();
    }

    public void toggleInverted() {
        controller.toggleInverted();
        func_70296_d();
    }

    /**
     * The ticks this lamp has left until switching on, or 0 when it is not
     * waiting to switch on.
     */
    public int ticksUntilOn(final World world) {
        // The func_175640_z result is flipped when inverted. A powered lamp that is inverted does
        // not want to be on.
        final boolean desiredOn = world.func_175640_z(field_174879_c) ^ controller.isInverted();
        // Nonzero only while waiting: the lamp wants to be on, is off, and the power source can
        // run.
        return desiredOn && !controller.isOn() && power().canRun() ? controller.timeout() : 0;
    }

    /** Renders a tick count as seconds: "3" for whole seconds,
     * "2.5" otherwise. */
    public static String seconds(final int ticks) {
        // Locale.ROOT keeps the dot as decimal separator. For example, 60 ticks gives "3" and 30
        // ticks gives "1.5".
        return ticks % 20 == 0
                ? String.valueOf(ticks / 20)
                : String.format(Locale.ROOT, "%.1f", ticks / 20.0);
    }

    // ---- paint and upgrades --------------------------------------------------------------

    public int getColor() {
        return color;
    }

    public void setColor(final int newColor) {
        // An unchanged color skips the client sync.
        if (color == newColor) {
            return;
        }
        color = newColor;
        syncToClient();
    }

    public boolean supportsCamo() {
        return field_145850_b != null && field_145850_b.func_180495_p(field_174879_c).func_177230_c() instanceof CamoBlock;
    }

    @Nullable
    public IBlockState getCamo() {
        return camo.get();
    }

    public void setCamo(@Nullable final IBlockState newCamo) {
        // Camo is only set on CamoBlock blocks. A sync happens only when camo.set reports a
        // change.
        if (supportsCamo() && camo.set(newCamo)) {
            syncToClient();
        }
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    @Nullable
    public ElectricPower electricPower() {
        // Null for any power source that is not an ElectricPower.
        return power() instanceof ElectricPower ? (ElectricPower) power() : null;
    }

    // ---- capabilities --------------------------------------------------------------------

    /**
     * Whether energy may be received from {@code side}.
     */
    protected boolean acceptsEnergyFrom(@Nullable final EnumFacing side) {
        return true;
    }

    @Nullable
    public EnergyAccess getEnergyAccess(@Nullable final EnumFacing side) {
        final ElectricPower electric = electricPower();
        // Null when the power is not electric or the side is refused. Both capability methods rely
        // on this.
        return electric == null || !acceptsEnergyFrom(side) ? null : electric.store();
    }

    /** The blocks this lamp's beam occupies. */
    public List<BlockPos> getShape() {
        return beam.positions();
    }

    @Override
    public boolean hasCapability(final Capability<?> capability, @Nullable final EnumFacing facing) {
        // The item capability is offered on every side, including null.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return true;
        }
        if (capability == CapabilityEnergy.ENERGY) {
            return getEnergyAccess(facing) != null;
        }
        return super.hasCapability(capability, facing);
    }

    @Nullable
    @Override
    public <T> T getCapability(final Capability<T> capability, @Nullable final EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(itemAccess);
        }

        if (capability == CapabilityEnergy.ENERGY) {
            final EnergyAccess access = getEnergyAccess(facing);
            if (access == null) {
                return null;
            }
            // Compared by identity. The adapter is reused while the same access object is
            // returned.
            if (energyAdapter == null || energyAdapter.access() != access) {
                energyAdapter = new ForgeEnergyStorage(access);
            }
            return CapabilityEnergy.ENERGY.cast(energyAdapter);
        }
        return super.getCapability(capability, facing);
    }

    // ---- LightSourceBlockEntity ----------------------------------------------------------

    @Override
    public boolean isLightOn() {
        return controller.isOn();
    }

    @Override
    public boolean coversLightAt(final BlockPos pos) {
        return beam.covers(pos);
    }

    @Override
    public void requestRecast() {
        controller.requestRecast();
    }

    /** Whether the lamp carries anything worth surviving a break: inversion, a color, camo or stored power. */
    public boolean hasCustomSettings() {
        // Stored power alone is enough to count as a custom setting.
        return controller.isInverted() || color != NO_COLOR || camo.get() != null || power().hasStored();
    }

    // ---- persistence ---------------------------------------------------------------------

    /** The non-position settings carried over from a broken lamp to its dropped item. */
    public NBTTagCompound saveItemData() {
        final NBTTagCompound tag = new NBTTagCompound();
        writeSettings(tag);
        return tag;
    }

    /** Writes the settings that are kept on the dropped item. */
    protected void writeSettings(final NBTTagCompound tag) {
        // Dropped item data holds inversion, color, camo and power. Position-bound state is
        // written only in writeData.
        tag.func_74757_a(INVERTED, controller.isInverted());
        tag.func_74768_a(COLOR, color);
        camo.write(tag);
        power().write(tag);
    }

    /** Loads settings written by {@link #writeSettings(NBTTagCompound)}. */
    protected void readSettings(final NBTTagCompound tag) {
        // An absent COLOR falls back to NO_COLOR (16).
        color = tag.func_74764_b(COLOR) ? tag.func_74762_e(COLOR) : NO_COLOR;
        camo.read(tag);
        power().read(tag);
    }

    @Override
    protected void writeData(final NBTTagCompound tag) {
        // A full save holds the item settings plus on state, timeout, inventory and beam
        // positions.
        writeSettings(tag);
        tag.func_74757_a(ON, controller.isOn());
        tag.func_74768_a(TIMEOUT, controller.timeout());
        tag.func_74782_a(INVENTORY, inventory.serializeNBT());
        beam.write(tag);
    }

    @Override
    protected void readData(final NBTTagCompound tag) {
        // Captured before loading, so remesh runs only when color or camo changed.
        final int oldColor = color;
        final IBlockState oldCamo = camo.get();

        // Inversion, on state and timeout go to the controller together, before the shared
        // settings.
        controller.load(tag.func_74767_n(INVERTED), tag.func_74767_n(ON), tag.func_74762_e(TIMEOUT));
        readSettings(tag);
        // The inventory is left untouched when the tag carries none.
        if (tag.func_74764_b(INVENTORY)) {
            inventory.deserializeNBT(tag.func_74775_l(INVENTORY));
        }
        beam.read(tag);

        // Camo is compared by reference.
        if (oldColor != color || oldCamo != camo.get()) {
            remesh();
        }
    }

    @Override
    protected void writeClientData(final NBTTagCompound tag) {
        // Client data carries only color and camo, the values whose change triggers remesh in
        // readData.
        tag.func_74768_a(COLOR, color);
        camo.write(tag);
    }
}
