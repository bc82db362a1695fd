package pellaren.openmodularlighting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.oredict.OreDictionary;

import pellaren.openmodularlighting.block.FloodlightBlock;
import pellaren.openmodularlighting.block.LightBlock;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.example.Example;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.registry.ModItems;

/** A stand-in world with the mod loaded as the example loads it, and a player in it. */
public final class Scene {

    /** The energy a new {@link #BATTERY} holds. */
    public static final int BATTERY_ENERGY = 1_000;

    /** A charged battery of the tests' own: its Forge Energy store gives out everything at once. */
    public static final Item BATTERY = new Item() {
        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
            // Capacity and energy are both BATTERY_ENERGY, it takes nothing in (max receive 0),
            // and one extract may draw the whole charge. Each stack gets its own store when its
            // capabilities are made.
            final EnergyStorage energy = new EnergyStorage(BATTERY_ENERGY, 0, BATTERY_ENERGY, BATTERY_ENERGY);
            return new ICapabilityProvider() {
                @Override
                public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
                    // Forge Energy is the only capability, and it is offered on every side, null
                    // included.
                    return capability == CapabilityEnergy.ENERGY;
                }

                @Override
                public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
                    return capability == CapabilityEnergy.ENERGY ? CapabilityEnergy.ENERGY.cast(energy) : null;
                }
            };
        }
    };

    /** A test's own wrench: the ore dictionary's {@code toolWrench}. */
    public static final Item WRENCH = new Item();

    static {
        // This runs once, when the class loads, so every Scene and every test shares the same
        // registered wrench.
        OreDictionary.registerOre("toolWrench", WRENCH);
    }

    public final World world = new World(false);
    public final EntityPlayerMP player;

    /**
     * Example.load's checked exceptions are wrapped, so tests can build a Scene in a field
     * initialiser.
     */
    public Scene() {
        try {
            Example.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The player is made after the mod loads. It stands at x 0.5, z 0.5, so a block at a
        // larger z lies south of it, and the tests' facings depend on that.
        player = new EntityPlayerMP(world);
        player.setPosition(0.5, 64, 0.5);
    }

    /** Places a block from its item as a player does, against {@code side} of the block behind it. */
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> T place(Block block, BlockPos pos, EnumFacing side, ItemStack stack) {
        // The state comes from the block for the clicked side, hit at its centre. Placing through
        // the item lets the stack's own data reach the tile entity, which is how a dismantled
        // lamp's drop restores its settings.
        IBlockState state = block.func_180642_a(world, pos, side, 0.5F, 0.5F, 0.5F, 0, player);
        ((ItemBlock) stack.func_77973_b()).placeBlockAt(stack, player, world, pos, side, 0.5F, 0.5F, 0.5F, state);
        // The cast is unchecked: the caller picks T, and a wrong T fails as a ClassCastException
        // where the result is assigned.
        return (T) world.func_175625_s(pos);
    }

    public <T extends TileEntity> T place(Block block, BlockPos pos, EnumFacing side) {
        // This uses a fresh stack of one of the block's own item.
        return place(block, pos, side, new ItemStack(Item.func_150898_a(block)));
    }

    /**
     * Zero or a negative count does nothing.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    /** Right-clicks {@code pos} with {@code held} in the main hand; answers the event's result. */
    public EnumActionResult click(BlockPos pos, ItemStack held, boolean sneaking) {
        player.setHeldItem(EnumHand.MAIN_HAND, held);
        player.setSneaking(sneaking);
        // The event goes straight onto the bus, not through the world's click handling. Its
        // cancellation result is whatever a handler set, or the event's default if none did.
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getCancellationResult();
    }

    /** The Forge Energy of the tile entity at {@code pos} seen from {@code side}, or null. */
    public IEnergyStorage energy(BlockPos pos, EnumFacing side) {
        // Throws NullPointerException when there is no tile entity at pos. Null is returned only
        // when the capability is absent on that side.
        return world.func_175625_s(pos).getCapability(CapabilityEnergy.ENERGY, side);
    }

    /** Whether {@code pos} holds a lit light block. */
    public boolean litLight(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c() instanceof LightBlock && state.func_177229_b(LightBlock.LIT);
    }

    /** The last chat line the player got, translated. */
    public String lastMessage() {
        // Throws when the player has no messages yet, since index -1 is asked for.
        return player.getMessages().get(player.getMessages().size() - 1).func_150260_c();
    }

    /** An Electric Floodlight at {@code pos} shining {@code facing}, with a full buffer and a signal, ticked until on. */
    public FloodlightBlockEntity lamp(BlockPos pos, EnumFacing facing) {
        // FACING is set directly rather than taken from the player's position, so the lamp shines
        // exactly along facing.
        IBlockState state = ModBlocks.ELECTRIC_FLOODLIGHT.func_176223_P().func_177226_a(FloodlightBlock.FACING, facing);
        ModItems.ELECTRIC_FLOODLIGHT.placeBlockAt(new ItemStack(ModItems.ELECTRIC_FLOODLIGHT), player, world, pos,
                EnumFacing.UP, 0.5F, 0.5F, 0.5F, state);
        FloodlightBlockEntity light = (FloodlightBlockEntity) world.func_175625_s(pos);
        // Fills the buffer to its capacity before the signal goes on.
        light.electricPower().store().generate(light.electricPower().store().getCapacity());
        world.setPowered(pos, true);
        // 25 ticks must exceed the configured floodlight timeout for the lamp to be on on return.
        tick(25);
        return light;
    }

    /** The stacks lying in the world as items. */
    public List<ItemStack> drops() {
        List<ItemStack> drops = new ArrayList<>();
        // The order follows the world's entity list, and tests index into it: the first
        // dismantle's drop is at 0.
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem) {
                drops.add(((EntityItem) entity).func_92059_d());
            }
        }
        return drops;
    }
}
