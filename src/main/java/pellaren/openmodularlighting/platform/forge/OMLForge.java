package pellaren.openmodularlighting.platform.forge;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.compat.InteractiveBlock;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.platform.Platform;
import pellaren.openmodularlighting.platform.PlatformServices;
import pellaren.openmodularlighting.registry.RegistrationStep;

/**
 * Common Forge entrypoint for Open Modular Lighting.
 *
 * <p>Wires the registries to the Forge registry events, installs the {@link PlatformServices} and
 * runs the loader-neutral {@link OML#init()}. Client-only startup is kept in the separate
 * {@code pellaren.openmodularlighting.client.platform.forge.OMLForgeClient} entrypoint so a
 * dedicated server never loads client-only code.
 */
@Mod("openmodularlighting")
public final class OMLForge {

    /**
     * The client entrypoint, kept as a name to avoid a hard reference being verified (and failed)
     * on a dedicated server.
     */
    private static final String CLIENT_ENTRYPOINT =
            "pellaren.openmodularlighting.client.platform.forge.OMLForgeClient";

    private final List<RegistrationStep> steps = OML.registrationSteps();
    private final Set<RegistrationStep> done = new HashSet<>();

    public OMLForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Platform.install(new PlatformServices(
                new ForgeLoaderInfo(),
                new ForgeFuel(),
                new ForgeNetwork(),
                new ForgeMenus(),
                new ForgeEnergy()));

        // Loader-neutral init; runs before any listeners are added.
        OML.init();

        modBus.addListener(this::onRegister);
        modBus.addListener(this::onCommonSetup);
        // The generic filter limits this listener to capability attachment on block entities.
        MinecraftForge.EVENT_BUS.addGenericListener(
                BlockEntity.class, OMLForge::onAttachCapabilities);
        MinecraftForge.EVENT_BUS.addListener(OMLForge::onRightClickBlock);
        MinecraftForge.EVENT_BUS.addListener(OMLForge::onPlayerLoggedIn);

        // Only the client distribution loads the client class, so a dedicated server never
        // resolves it.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            startClient(modBus);
        }
    }

    /** Starts the client-only layer without a hard dependency verified on a dedicated server. */
    private static void startClient(IEventBus modBus) {
        try {
            // The client class must have a public constructor that takes exactly an IEventBus. Any
            // reflective failure aborts startup instead of leaving the client half started.
            Class.forName(CLIENT_ENTRYPOINT).getConstructor(IEventBus.class).newInstance(modBus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(
                    "Could not start the client entrypoint " + CLIENT_ENTRYPOINT, e);
        }
    }

    // ---------------- registration ----------------

    /**
     * Runs every {@link RegistrationStep} whose registry matches the Forge registry event, and
     * registers the block-enabled crafting condition.
     */
    private void onRegister(final RegisterEvent event) {
        for (RegistrationStep step : steps) {
            // A step whose registry event never fires stays out of done, and common setup then
            // fails with that step listed.
            if (step.registry().equals(event.getRegistryKey())) {
                step.register().run();
                // This is recorded so common setup, which runs after registration, can find steps
                // that never ran.
                done.add(step);
            }
        }
        // This serializer is registered only while the event for this one registry key is running,
        // not on every registry event.
        if (event.getRegistryKey().equals(Registries.f_256764_)) {
            CraftingHelper.register(ForgeBlockEnabledCondition.SERIALIZER);
        }
    }

    // ---------------- setup ----------------

    /** Fails if any registration step never ran. */
    private void onCommonSetup(FMLCommonSetupEvent event) {
        // This assumes steps holds no two equal entries. Because done is a set, an equal pair
        // would keep its size below steps.size() even after every step ran.
        if (done.size() != steps.size()) {
            List<RegistrationStep> missing = steps.stream().filter(s -> !done.contains(s)).toList();
            throw new IllegalStateException("Registration steps never ran: " + missing);
        }
    }

    // ---------------- behavior ----------------

    /**
     * Attaches the light capability to floodlight block entities and invalidates it alongside
     * the block entity.
     */
    private static void onAttachCapabilities(final AttachCapabilitiesEvent<BlockEntity> event) {
        if (event.getObject() instanceof FloodlightBlockEntity light) {
            ForgeLightCapabilities caps = new ForgeLightCapabilities(light);
            event.addCapability(OML.id("light"), caps);
            // The capability is invalidated together with the block entity, so its handlers do not
            // outlive it.
            event.addListener(caps::invalidate);
        }
    }

    /** Lets {@link pellaren.openmodularlighting.compat.InteractiveBlock} handle right-clicks. */
    private static void onRightClickBlock(final PlayerInteractEvent.RightClickBlock event) {
        InteractionResult result = InteractiveBlock.handleUse(
                event.getEntity(), event.getLevel(), event.getHand(), event.getHitVec());
        // PASS leaves the click to the normal handling. Any other result cancels it and becomes
        // the reported result.
        if (result != InteractionResult.PASS) {
            event.setCanceled(true);
            event.setCancellationResult(result);
        }
    }

    /** @see OMLConfig#onPlayerJoin */
    private static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        // Only server players are passed on, and any other entity is ignored.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            OMLConfig.onPlayerJoin(serverPlayer);
        }
    }
}
