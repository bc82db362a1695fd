/*
 * Mod entry point: Forge builds the instance and injects the sided proxy, then calls preInit and
 * init in that order. These phases set up config, networking, event subscribers, GUI handling and
 * smelting recipes, then hand each phase on to the proxy. The proxy field holds a ClientProxy on
 * the client and a CommonProxy otherwise, so side-specific work goes through it instead of being
 * branched on here. id builds resource locations in this mod's namespace.
 */
package pellaren.openmodularlighting;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import pellaren.openmodularlighting.block.FloodlightInteraction;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.menu.OMLGuiHandler;
import pellaren.openmodularlighting.network.OMLNetwork;
import pellaren.openmodularlighting.registry.ModRecipes;
import pellaren.openmodularlighting.registry.Registration;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
        modid = OML.MOD_ID,
        name = OML.MOD_NAME,
        useMetadata = true,
        acceptedMinecraftVersions = "[1.12.2]",
        dependencies = OML.DEPENDENCIES
)
public final class OML {
    public static final String MOD_ID = "openmodularlighting";
    public static final String MOD_NAME = "Open Modular Lighting";
    /**
     * Forge refuses to load the mod unless omlib is present in this version range and is loaded
     * before it.
     */
    public static final String DEPENDENCIES =
            "required-after:omlib@[4.0.0-beta.1,5.0.0-alpha)";

    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    @Mod.Instance(MOD_ID)
    public static OML instance;

    @SidedProxy(
            clientSide = "pellaren.openmodularlighting.client.ClientProxy",
            serverSide = "pellaren.openmodularlighting.CommonProxy"
    )
    public static CommonProxy proxy;

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LOGGER.info("Initializing {}", MOD_NAME);
        OMLConfig.init(event.getModConfigurationDirectory().toPath());
        OMLNetwork.init();
        // These three are registered as classes, so only their static @SubscribeEvent methods
        // receive events.
        MinecraftForge.EVENT_BUS.register(Registration.class);
        MinecraftForge.EVENT_BUS.register(FloodlightInteraction.class);
        MinecraftForge.EVENT_BUS.register(OMLConfig.class);
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The handler is tied to this instance, which is the mod object that player.openGui calls,
        // such as the carbon floodlight's, pass in.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new OMLGuiHandler());
        ModRecipes.registerSmelting();
        proxy.init();
    }
}
