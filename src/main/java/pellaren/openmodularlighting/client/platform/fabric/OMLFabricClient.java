package pellaren.openmodularlighting.client.platform.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_3929;

import pellaren.openmodularlighting.client.OMLClient;
import pellaren.openmodularlighting.client.camo.CamoModels;
import pellaren.openmodularlighting.client.platform.ClientPlatform;
import pellaren.openmodularlighting.client.platform.ClientPlatformServices;
import pellaren.openmodularlighting.client.render.FloodlightTint;
import pellaren.openmodularlighting.client.render.LightBlockDebugRenderer;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.registry.ModBlocks;

/** Fabric client entrypoint: installs the client platform services and wires client-only handlers. */
@Environment(EnvType.CLIENT)
public final class OMLFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Must run first: OMLClient.init registers receivers through ClientPlatform, which throws
        // until services are installed, and a second install throws as well.
        ClientPlatform.install(new ClientPlatformServices(new FabricClientNetwork()));

        OMLClient.init();
        // A method reference satisfies ScreenRegistrar because it declares a single method.
        OMLClient.registerScreens(class_3929::method_17542);

        // Switch back to the local config on disconnect, dropping any config the server sent.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> OMLConfig.useLocalConfig());

        // Block colour provider for the tinted floodlight blocks.
        ColorProviderRegistry.BLOCK.register(FloodlightTint::color, FloodlightTint.tintedBlocks());

        // Render layers: cutout for the UV light, translucent for lightproof glass.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.UV_LIGHT, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LIGHTPROOF_GLASS, class_1921.method_23583());

        // Camo blocks render on the cutout layer; their models are wrapped for disguising.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), CamoModels.camoBlocks());
        // The plugin wraps models when they bake, so it is registered here during client init, and
        // only once.
        FabricCamoModel.register();

        // Debug rendering of light blocks, drawn after entities.
        WorldRenderEvents.AFTER_ENTITIES.register(context ->
                LightBlockDebugRenderer.render(context.world(), context.matrixStack(),
                        context.consumers(), context.camera().method_19326()));

        // Tooltip hint for configured floodlight items.
        ItemTooltipCallback.EVENT.register((stack, context, flag, lines) ->
                OMLClient.appendTooltip(stack, flag, lines));
    }
}
