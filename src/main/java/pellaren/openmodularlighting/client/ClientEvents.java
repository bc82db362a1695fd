/*
 * Hooks the mod into client-side Forge events: at model registration it maps item and block
 * variants to model locations, after baking it swaps camouflage-capable fixture models for
 * CamoModel wrappers, and it installs the fixtures' block colour handler. During play it adds a
 * tooltip line to configured floodlight items, draws debug wireframes each frame and switches back
 * to the local config on disconnect. Every handler is static because ClientProxy registers the
 * class itself on the event bus, and the handlers share no state.
 */
package pellaren.openmodularlighting.client;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import pellaren.openmodularlighting.block.FloodlightBlock;
import pellaren.openmodularlighting.client.camo.CamoModel;
import pellaren.openmodularlighting.client.camo.CamoModels;
import pellaren.openmodularlighting.client.render.FloodlightTint;
import pellaren.openmodularlighting.client.render.LightBlockDebugRenderer;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.registry.ModItems;

/**
 * Client-only event wiring.
 */
public final class ClientEvents {
    private ClientEvents() {
    }

    @SubscribeEvent
    public static void registerModels(final ModelRegistryEvent event) {
        // Each mod item gets its metadata 0 model at the item's registry name with the "inventory"
        // variant; an item without a registry name throws a NullPointerException here rather than
        // registering a broken location.
        for (final Item item : ModItems.ALL) {
            ModelLoader.setCustomModelResourceLocation(item, 0,
                    new ModelResourceLocation(Objects.requireNonNull(item.getRegistryName()), "inventory"));
        }
        // Only CUBE_LIGHT receives a custom state mapper here, built with FloodlightBlock.FACING.
        ModelLoader.setCustomStateMapper(ModBlocks.CUBE_LIGHT,
                new StateMap.Builder().func_178442_a(FloodlightBlock.FACING).func_178441_a());
    }

    @SubscribeEvent
    public static void wrapCamoModels(final ModelBakeEvent event) {
        for (final ModelResourceLocation id : event.getModelRegistry().func_148742_b()) {
            if (CamoModels.isCamoModel(id)) {
                // Only ids that CamoModels accepts are looked up, and a missing model is left
                // alone so CamoModel never wraps null.
                final IBakedModel model = event.getModelRegistry().func_82594_a(id);
                if (model != null) {
                    event.getModelRegistry().func_82595_a(id, new CamoModel(model));
                }
            }
        }
    }

    @SubscribeEvent
    public static void registerBlockColors(final ColorHandlerEvent.Block event) {
        // One handler, FloodlightTint.color, serves every block in LIGHT_SOURCES; the list becomes
        // an array for the varargs parameter.
        event.getBlockColors().func_186722_a(FloodlightTint::color, ModBlocks.LIGHT_SOURCES.toArray(new Block[0]));
    }

    @SubscribeEvent
    public static void appendTooltip(final ItemTooltipEvent event) {
        final ItemStack stack = event.getItemStack();
        // The instanceof test runs before the cast, and the line is added only to floodlight block
        // items whose stack has a "BlockEntityTag" entry.
        if (stack.func_77973_b() instanceof ItemBlock && ((ItemBlock) stack.func_77973_b()).func_179223_d() instanceof FloodlightBlock
                && stack.func_179543_a("BlockEntityTag") != null) {
            event.getToolTip().add(I18n.func_135052_a("tooltip.openmodularlighting.configured"));
        }
    }

    /** Renders the debug tool's wireframes; draws only while the tool is held. */
    @SubscribeEvent
    public static void renderDebugWireframes(final RenderWorldLastEvent event) {
        LightBlockDebugRenderer.render(event.getPartialTicks());
    }

    /** Switches back to the local config after leaving a server. */
    @SubscribeEvent
    public static void onDisconnect(final FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        OMLConfig.useLocalConfig();
    }
}
