/*
 * Sets up the mod on a client: the constructor installs the client services, runs
 * OMLClient.init(), and then adds listeners. The network adapter is built on Platform.network(),
 * and the cast needs that to be the NeoForgeNetwork the common entry point installs. Mod-bus
 * listeners register menu screens, the floodlight block tint and the camouflage model wrapping.
 * Game-bus listeners switch back to the local config on logout, append tooltip lines and draw the
 * light-block debug overlay.
 */
package pellaren.openmodularlighting.client.platform.neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import pellaren.openmodularlighting.client.OMLClient;
import pellaren.openmodularlighting.client.camo.CamoModels;
import pellaren.openmodularlighting.client.platform.ClientPlatform;
import pellaren.openmodularlighting.client.platform.ClientPlatformServices;
import pellaren.openmodularlighting.client.render.FloodlightTint;
import pellaren.openmodularlighting.client.render.LightBlockDebugRenderer;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.platform.Platform;
import pellaren.openmodularlighting.platform.neoforge.NeoForgeNetwork;

/**
 * NeoForge client entry point: installs the client services, wires the mod-bus
 * setup events (screens, tint colors, camo models), and registers the game-bus
 * handlers.
 */
@Mod(value = "openmodularlighting", dist = Dist.CLIENT)
public final class OMLNeoForgeClient {

    public OMLNeoForgeClient(IEventBus modBus) {
        ClientPlatform.install(new ClientPlatformServices(
                new NeoForgeClientNetwork((NeoForgeNetwork) Platform.network())));
        OMLClient.init();

        modBus.addListener((RegisterMenuScreensEvent event) -> OMLClient.registerScreens(event::register));
        modBus.addListener((RegisterColorHandlersEvent.Block event) ->
                event.register(FloodlightTint::color, FloodlightTint.tintedBlocks()));
        // Every baked model whose id CamoModels marks is replaced in the map by a
        // NeoForgeCamoModel wrapping it; all other models are kept as they were.
        modBus.addListener((ModelEvent.ModifyBakingResult event) -> event.getModels().replaceAll((id, model) ->
                CamoModels.isCamoModel(id.id()) ? new NeoForgeCamoModel(model) : model));

        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> OMLConfig.useLocalConfig());
        NeoForge.EVENT_BUS.addListener((ItemTooltipEvent event) ->
                OMLClient.appendTooltip(event.getItemStack(), event.getFlags(), event.getToolTip()));
        NeoForge.EVENT_BUS.addListener(OMLNeoForgeClient::onRenderLevelStage);
    }

    private static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The overlay is drawn only at the after-entities stage; every other stage event returns
        // at once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().bufferSource();
        LightBlockDebugRenderer.render(minecraft.level, event.getPoseStack(), buffers,
                event.getCamera().getPosition());
        // Flushes whatever is buffered for RenderType.lines() in the shared buffer source at this
        // stage instead of leaving it pending.
        buffers.endBatch(RenderType.lines());
    }
}
