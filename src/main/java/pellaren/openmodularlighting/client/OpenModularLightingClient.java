/*
 * Sets up client-only behaviour once at startup: it registers packet handlers, pairs the two
 * floodlight menus with their screens, sets up floodlight tinting, gives two blocks their own
 * render layers, adds a debug renderer and hooks a tooltip. Each step stands alone, sharing no
 * state with the others.
 */
package pellaren.openmodularlighting.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_3929;

import pellaren.openmodularlighting.block.FloodlightBlock;
import pellaren.openmodularlighting.client.compat.ClientCompat;
import pellaren.openmodularlighting.client.network.ClientPacketHandlers;
import pellaren.openmodularlighting.client.render.FloodlightTint;
import pellaren.openmodularlighting.client.render.LightBlockDebugRenderer;
import pellaren.openmodularlighting.client.screen.CarbonFloodlightScreen;
import pellaren.openmodularlighting.client.screen.ElectricFloodlightScreen;
import pellaren.openmodularlighting.compat.VersionCompat;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.registry.ModMenus;

@Environment(EnvType.CLIENT)
public class OpenModularLightingClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPacketHandlers.init();

        // Screens
        class_3929.method_17542(ModMenus.ELECTRIC_FLOODLIGHT, ElectricFloodlightScreen::new);
        // Each menu type is paired with its own screen constructor, so adding a menu needs a
        // matching line here.
        class_3929.method_17542(ModMenus.CARBON_FLOODLIGHT, CarbonFloodlightScreen::new);

        // Rendering
        FloodlightTint.register();
        // Only these two blocks get a layer here, and each gets a different one; every other block
        // keeps its default.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.UV_LIGHT, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LIGHTPROOF_GLASS, class_1921.method_23583());
        LightBlockDebugRenderer.register();

        // Floodlight items carrying saved block entity data get a "configured" tooltip line.
        ClientCompat.registerTooltip((stack, type, lines) -> {
            class_1792 item = stack.method_7909();
            // The pattern match runs first, so method_7711 is only called on class_1747 items.
            if (item instanceof class_1747 blockItem
                    && blockItem.method_7711() instanceof FloodlightBlock
                    && VersionCompat.hasBlockEntityData(stack)) {
                // Appended after any existing lines, so it appears below the item's other tooltip
                // text.
                lines.add(class_2561.method_43471("tooltip.openmodularlighting.configured"));
            }
        });
    }
}
