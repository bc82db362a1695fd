/*
 * Checks the client-side wiring set up by ClientProxy by posting events on the Forge bus and
 * inspecting the results. The tests cover the "Configured" tooltip line, the item models and the
 * cube light's state mapper, the switch back to the local config on disconnect, and the debug
 * tool's wireframe boxes as recorded by the linked client.
 */
package pellaren.openmodularlighting.client;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.block.FloodlightBlock;
import pellaren.openmodularlighting.block.LightBlock;
import pellaren.openmodularlighting.config.ConfigData;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.registry.ModItems;

class ClientEventsTest {
    private final Scene scene = new Scene();
    private final Minecraft mc = ClientScene.link(scene);

    @Test
    void clientProxyRegistersTheEventsAndTheTooltipSaysConfigured() {
        assertInstanceOf(ClientProxy.class, OML.proxy);
        ItemStack configured = new ItemStack(ModItems.ELECTRIC_FLOODLIGHT);
        // Even an empty BlockEntityTag counts as configured; the glass carries the same empty tag
        // yet gets no line, so the line is limited to certain items.
        configured.func_77983_a("BlockEntityTag", new NBTTagCompound());
        ItemStack glass = new ItemStack(ModItems.LIGHTPROOF_GLASS);
        glass.func_77983_a("BlockEntityTag", new NBTTagCompound());

        assertEquals(singletonList("Configured"), tooltip(configured));
        assertEquals(emptyList(), tooltip(new ItemStack(ModItems.ELECTRIC_FLOODLIGHT)));
        assertEquals(emptyList(), tooltip(glass));
    }

    /**
     * Collects whatever the tooltip handlers add to an empty list for the stack.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }

    @Test
    void itemModelsAndTheCubeLightsStateMapperAreSet() {
        // Every item in ModItems.ALL maps, at metadata 0, to the inventory variant of its own
        // registry name.
        for (Item item : ModItems.ALL) {
            assertEquals(new ModelResourceLocation(item.getRegistryName(), "inventory"), ModelLoader.customModel(item, 0));
        }
        // The cube light's mapper ignores FACING, so its model keys name only the other
        // properties, as in the "lit=false" key of the bake test.
        StateMap cube = (StateMap) ModelLoader.customStateMapper(ModBlocks.CUBE_LIGHT);
        assertEquals(singletonList(FloodlightBlock.FACING), cube.ignoredProperties());
    }

    @Test
    void disconnectGoesBackToTheLocalConfig() {
        // The server's JSON sets only carbonTime; after the disconnection event the value must
        // equal a fresh ConfigData's default instead of 7.
        OMLConfig.applyServerConfig("{\"general\":{\"carbonTime\":7}}");
        assertEquals(7, OMLConfig.get().general.carbonTime);
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        assertEquals(new ConfigData().general.carbonTime, OMLConfig.get().general.carbonTime);
    }

    @Test
    void debugWireframesOnlyWhileTheToolIsHeldLitAndUvApart() {
        // Three light blocks go straight into the client world just east of the camera: a lit
        // phantom light, an unlit phantom light and a lit UV light.
        mc.field_71441_e.func_180501_a(new BlockPos(1, 64, 0), ModBlocks.PHANTOM_LIGHT.func_176223_P().func_177226_a(LightBlock.LIT, true), 0);
        mc.field_71441_e.func_180501_a(new BlockPos(2, 64, 0), ModBlocks.PHANTOM_LIGHT.func_176223_P().func_177226_a(LightBlock.LIT, false), 0);
        mc.field_71441_e.func_180501_a(new BlockPos(3, 64, 0), ModBlocks.UV_LIGHT.func_176223_P().func_177226_a(LightBlock.LIT, true), 0);
        // Without the debug tool held, the render event draws nothing.
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(null, 0F));
        assertEquals(emptyList(), mc.drawn);

        // Holding the tool in the off hand is enough. Each box is its block inset by 0.002 and
        // shifted by the camera. For example, the block at x = 1 becomes 1.002 to 1.998, then
        // 0.502 to 1.498, and y 64.002 to 64.998 becomes 0.002 to 0.998. The last four numbers
        // hold the colour, 1.00 1.00 0.00 for yellow.
        mc.field_71439_g.setHeldItem(EnumHand.OFF_HAND, new ItemStack(ModItems.LIGHT_DEBUG_TOOL));
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(null, 0F));
        // boxes around the camera at (0.5, 64, 0.5): lit phantom yellow, unlit phantom dim, lit UV purple
        assertEquals(new HashSet<>(asList(
                "box 0.502 0.002 -0.498 1.498 0.998 0.498 1.00 1.00 0.00 1.00",
                "box 1.502 0.002 -0.498 2.498 0.998 0.498 0.45 0.45 0.00 1.00",
                "box 2.502 0.002 -0.498 3.498 0.998 0.498 1.00 0.00 1.00 1.00")), new HashSet<>(mc.drawn));
    }
}
