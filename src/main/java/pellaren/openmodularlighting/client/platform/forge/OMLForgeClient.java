/*
 * Forge client bootstrap, run with the mod event bus. ClientPlatform.install is called before
 * OMLClient.init, and that order is kept. The mod bus then gets listeners for screen setup, block
 * colours and model baking. The game bus gets listeners for logout, tooltips and world rendering.
 */
package pellaren.openmodularlighting.client.platform.forge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import pellaren.openmodularlighting.client.OMLClient;
import pellaren.openmodularlighting.client.camo.CamoModels;
import pellaren.openmodularlighting.client.platform.ClientPlatform;
import pellaren.openmodularlighting.client.platform.ClientPlatformServices;
import pellaren.openmodularlighting.client.render.FloodlightTint;
import pellaren.openmodularlighting.client.render.LightBlockDebugRenderer;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.platform.Platform;
import pellaren.openmodularlighting.platform.forge.ForgeNetwork;

/** Forge client entrypoint: installs the client services and registers the client event listeners. */
public final class OMLForgeClient {
    public OMLForgeClient(IEventBus modBus) {
        // The cast assumes Platform.network() returns the Forge backend; any other Network
        // implementation fails here with a ClassCastException.
        ClientPlatform.install(new ClientPlatformServices(
                new ForgeClientNetwork((ForgeNetwork) Platform.network())));
        OMLClient.init();
        // enqueueWork defers screen registration to the main thread instead of running it inside
        // the setup event handler.
        modBus.addListener((FMLClientSetupEvent event) -> event.enqueueWork(
                () -> OMLClient.registerScreens(MenuScreens::m_96206_)));
        modBus.addListener((RegisterColorHandlersEvent.Block event) ->
                event.register(FloodlightTint::color, FloodlightTint.tintedBlocks()));
        // Models are replaced in place in the baking result: each id that CamoModels.isCamoModel
        // accepts gets a ForgeCamoModel wrapper, and every other model is kept as is.
        modBus.addListener((ModelEvent.ModifyBakingResult event) -> event.getModels().replaceAll(
                (id, model) -> CamoModels.isCamoModel(id) ? new ForgeCamoModel(model) : model));
        // Leaving a server switches configuration back to the local one through
        // OMLConfig.useLocalConfig.
        MinecraftForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> OMLConfig.useLocalConfig());
        MinecraftForge.EVENT_BUS.addListener((ItemTooltipEvent event) ->
                OMLClient.appendTooltip(event.getItemStack(), event.getFlags(), event.getToolTip()));
        MinecraftForge.EVENT_BUS.addListener(OMLForgeClient::onRenderLevelStage);
    }

    private static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Only the AFTER_ENTITIES stage draws; the event fires for other stages too, and those
        // return at once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        LightBlockDebugRenderer.render(minecraft.f_91073_, event.getPoseStack(), buffers,
                event.getCamera().m_90583_());
        // This runs after LightBlockDebugRenderer.render and uses the same buffer source, so it
        // acts on what that call wrote.
        buffers.m_109912_(RenderType.m_110504_());
    }
}
