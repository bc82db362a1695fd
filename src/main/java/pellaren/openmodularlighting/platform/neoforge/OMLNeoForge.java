package pellaren.openmodularlighting.platform.neoforge;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.compat.BlockEnabledCondition;
import pellaren.openmodularlighting.compat.InteractiveBlock;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.core.energy.EnergyAccess;
import pellaren.openmodularlighting.platform.Platform;
import pellaren.openmodularlighting.platform.PlatformServices;
import pellaren.openmodularlighting.registry.ModBlockEntities;
import pellaren.openmodularlighting.registry.RegistrationStep;

/**
 * NeoForge server entry point: installs the platform services, runs the shared
 * registration steps, and forwards loader events to the shared handlers.
 */
@Mod("openmodularlighting")
public final class OMLNeoForge {

    /** The shared registration steps, each run when its registry's RegisterEvent fires. */
    private final List<RegistrationStep> steps = OML.registrationSteps();
    /** Tracks which steps actually ran, checked once at setup. */
    private final Set<RegistrationStep> done = new HashSet<>();

    public OMLNeoForge(IEventBus modBus) {
        // NeoForgeNetwork hooks its payload listener onto the mod bus in its constructor. It must
        // therefore be created here, before RegisterPayloadHandlersEvent fires.
        Platform.install(new PlatformServices(
                new NeoForgeLoaderInfo(),
                new NeoForgeFuel(),
                new NeoForgeNetwork(modBus),
                new NeoForgeMenus(),
                new NeoForgeEnergy()));
        // The shared init runs only after the platform services are installed.
        OML.init();

        // Steps run on RegisterEvent; common setup checks that all of them ran.
        modBus.addListener(this::onRegister);
        // Common setup fires after the registry events, so done is complete by the time it is
        // checked.
        modBus.addListener(this::onCommonSetup);
        modBus.addListener(OMLNeoForge::onRegisterCapabilities);

        // Game-bus events forwarded to the shared handlers.
        NeoForge.EVENT_BUS.addListener(OMLNeoForge::onRightClickBlock);
        NeoForge.EVENT_BUS.addListener(OMLNeoForge::onPlayerLoggedIn);
    }

    /**
     * Runs the registration steps for the registry being registered and
     * registers the recipe condition codec.
     */
    private void onRegister(RegisterEvent event) {
        for (RegistrationStep step : steps) {
            // A step runs for every RegisterEvent whose registry key matches, and several steps
            // may share one registry.
            if (step.registry().equals(event.getRegistryKey())) {
                step.register().run();
                done.add(step);
            }
        }
        // Recipe conditions are codec entries of their own on this loader.
        event.register(
                NeoForgeRegistries.Keys.CONDITION_CODECS,
                BlockEnabledCondition.ID,
                () -> NeoForgeBlockEnabledCondition.CODEC);
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // A step whose registry event never fired leaves done short. Loading then fails, naming
        // the missing steps.
        if (done.size() != steps.size()) {
            List<RegistrationStep> missing = steps.stream()
                    .filter(step -> !done.contains(step))
                    .toList();
            throw new IllegalStateException("Registration steps never ran: " + missing);
        }
    }

    // --- capability exposure ---

    private static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        // Every light block entity type gets both the item and the energy capability.
        for (BlockEntityType<? extends FloodlightBlockEntity> type : ModBlockEntities.lights()) {
            registerCapabilities(event, type);
        }
    }

    /**
     * Generic so the type parameter binds to the concrete block entity, letting the lambdas call
     * the light's methods.
     */
    private static <T extends FloodlightBlockEntity> void registerCapabilities(
            RegisterCapabilitiesEvent event, BlockEntityType<T> type) {
        // Both capabilities are resolved per side by the light.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, type,
                (light, side) -> new NeoForgeItemHandler(
                        light.getItemAccess(side)));
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, type,
                (light, side) -> {
                    // A null energy access means the side exposes no energy capability, so null is
                    // returned instead of a wrapper.
                    EnergyAccess access = light.getEnergyAccess(side);
                    return access == null ? null : new NeoForgeEnergyHandler(access);
                });
    }

    // --- event forwarding ---

    private static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        InteractionResult result = InteractiveBlock.handleUse(
                event.getEntity(), event.getLevel(), event.getHand(), event.getHitVec());
        // Any result other than PASS cancels the event and reports that result, so the default use
        // handling does not run.
        if (result != InteractionResult.PASS) {
            event.setCanceled(true);
            event.setCancellationResult(result);
        }
    }

    private static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players are passed on to the config join handler.
        if (event.getEntity() instanceof ServerPlayer player) {
            OMLConfig.onPlayerJoin(player);
        }
    }
}
