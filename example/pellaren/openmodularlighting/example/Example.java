/*
 * Loads the mod by reflection in the order Forge's client loader uses, then runs a short scene
 * with one Electric Floodlight. load() creates the mod object, fills its public static
 * @Mod.Instance and @SidedProxy fields, fires preInit through fire(), posts the block and item
 * registry events, fires init, and then posts the model and colour events. main places a
 * south-facing lamp, gives it energy and a redstone signal, and ticks the world; report() then
 * counts how many of the beam's positions hold a lit LightBlock. The scene then removes the signal
 * and reports again. Last, it posts a right-click, draws the screen that opened and prints the
 * text lines it drew.
 */
package pellaren.openmodularlighting.example;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.block.LightBlock;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.registry.ModItems;

/**
 * Does the loader's part for the mod on the stand-in host, then plays a small
 * scene: an Electric Floodlight given energy and a redstone signal.
 */
public final class Example {

    /**
     * Guards load() so the mod is set up at most once per run; it is read and written only inside
     * the synchronized load().
     */
    private static boolean loaded;

    private Example() {
    }

    /**
     * Loads the mod once, as Forge does on the client: instance, proxy, preInit,
     * registry events, init, then the model and colour events.
     */
    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        // Set before any step runs, so a load that throws part way is not retried by a later call.
        loaded = true;
        Class<?> modClass = OML.class;
        // The mod id read from the @Mod annotation; an @Mod.Instance field gets the new mod object
        // only when its value matches this id.
        String modId = modClass.getAnnotation(Mod.class).modid();
        Object mod = modClass.getDeclaredConstructor().newInstance();
        // getFields returns only public fields, and set(null, ...) needs them to be static; each
        // @SidedProxy field gets a new object of its clientSide class, made by name through its
        // no-argument constructor.
        for (Field field : modClass.getFields()) {
            Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
            if (instance != null && instance.value().equals(modId)) {
                field.set(null, mod);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(null, Class.forName(proxy.clientSide()).getDeclaredConstructor().newInstance());
            }
        }
        // preInit gets a new empty temporary directory each run, so no config file from an earlier
        // run is found there.
        File configDir = Files.createTempDirectory("oml-config").toFile();
        fire(mod, new FMLPreInitializationEvent(configDir));
        // The registry events come between preInit and init, blocks first and then items, as in
        // Forge's order.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(
                new ResourceLocation("minecraft", "blocks"), ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(
                new ResourceLocation("minecraft", "items"), ForgeRegistries.ITEMS));
        fire(mod, new FMLInitializationEvent());
        // The client-side events follow init; the colour event is built from a value taken from
        // the client's Minecraft object.
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(new RegistrySimple<>()));
        MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Block(Minecraft.func_71410_x().func_184125_al()));
    }

    /** Calls the mod's {@code @Mod.EventHandler} method for the event's type. */
    private static void fire(Object mod, Object event) throws Exception {
        // Invokes every public @Mod.EventHandler method whose first parameter type accepts the
        // event, so a handler taking FMLPreInitializationEvent is skipped when an
        // FMLInitializationEvent is fired.
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        load();
        World world = new World(false);
        EntityPlayerMP player = new EntityPlayerMP(world);
        // The player stands in the block at z = -3, which is on the north side of the lamp at z =
        // 0.
        player.setPosition(0.5, 64, -2.5);
        BlockPos pos = new BlockPos(0, 64, 0);

        // The state is built here with FACING set to SOUTH and passed to placeBlockAt, so the
        // lamp's facing does not depend on where the player looks.
        IBlockState state = ModBlocks.ELECTRIC_FLOODLIGHT.func_176223_P()
                .func_177226_a(ModBlocks.ELECTRIC_FLOODLIGHT.FACING, EnumFacing.SOUTH);
        ItemStack stack = new ItemStack(ModItems.ELECTRIC_FLOODLIGHT);
        ModItems.ELECTRIC_FLOODLIGHT.placeBlockAt(stack, player, world, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, state);
        // The cast relies on the placed block having created its FloodlightBlockEntity through
        // createTileEntity.
        FloodlightBlockEntity light = (FloodlightBlockEntity) world.func_175625_s(pos);
        System.out.println("Placed " + ModBlocks.ELECTRIC_FLOODLIGHT.getRegistryName() + " at " + pos + " facing south");

        // With simulate set to false the energy is really stored; the amount returned is what the
        // lamp accepted, which can be less than the 20 000 offered.
        int given = light.getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH).receiveEnergy(20_000, false);
        System.out.println("Energy given through Forge Energy: " + given);
        // Forty ticks is more than the default 20-tick switch-on wait in ConfigData, so the lamp
        // has time to come on before the report.
        world.setPowered(pos, true);
        for (int i = 0; i < 40; i++) {
            world.tick();
        }
        report(world, light);

        // One tick after the signal is cleared lets the lamp react before the second report.
        world.setPowered(pos, false);
        world.tick();
        System.out.println("Redstone signal removed:");
        report(world, light);

        // The client: a right-click with an empty hand opens the lamp's menu, shown by its screen
        Minecraft minecraft = Minecraft.func_71410_x();
        // A client world and a client player are set on the Minecraft object, and linkClient ties
        // the server world to that client world, so the right-click can open a screen on the
        // client side.
        minecraft.field_71441_e = new WorldClient();
        minecraft.field_71439_g = new EntityPlayerSP(minecraft.field_71441_e);
        world.linkClient(minecraft.field_71441_e);
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos));
        // The current screen is drawn once with the mouse at 0,0, so that minecraft.drawn records
        // its calls; only entries that begin with "text " are printed, with that 5-character
        // prefix cut off.
        minecraft.field_71462_r.func_73863_a(0, 0, 0F);
        System.out.println("Client screen " + minecraft.field_71462_r.getClass().getSimpleName() + " shows:");
        for (String drawn : minecraft.drawn) {
            if (drawn.startsWith("text ")) {
                System.out.println("  " + drawn.substring(5));
            }
        }
    }

    /**
     * Counts the shape's positions whose block is a LightBlock with LIT set; positions taken by
     * other blocks or by unlit lights add to the shape size but not to the lit count.
     */
    private static void report(World world, FloodlightBlockEntity light) {
        int lit = 0;
        for (BlockPos pos : light.getShape()) {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() instanceof LightBlock && state.func_177229_b(LightBlock.LIT)) {
                lit++;
            }
        }
        System.out.println("  lamp on: " + light.isLightOn() + ", energy left: "
                + light.electricPower().store().getAmount() + ", light blocks: " + light.getShape().size()
                + ", lit: " + lit + " " + light.getShape());
    }
}
