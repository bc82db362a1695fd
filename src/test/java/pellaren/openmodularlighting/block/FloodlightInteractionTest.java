/*
 * Tests how lamps answer right-clicks, which arrive as Forge RightClickBlock events posted through
 * Scene.click. JUnit builds a new instance for each test method, so every test gets its own Scene
 * world and player. Each test places a lamp, clicks it with some item, sneaking or not, and then
 * checks the event's result, the player's chat lines, the block entity's settings, the item
 * entities left in the world or the player's open container.
 */
package pellaren.openmodularlighting.block;

import static net.minecraft.util.EnumActionResult.PASS;
import static net.minecraft.util.EnumActionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.blockentity.BeamFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.core.beam.BeamMode;
import pellaren.openmodularlighting.menu.ElectricFloodlightMenu;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.registry.ModItems;

class FloodlightInteractionTest {

    private final Scene scene = new Scene();
    /**
     * Three blocks south of the player, who stands at (0.5, 64, 0.5).
     */
    private final BlockPos pos = new BlockPos(0, 64, 3);

    /** Debug tool, sneaking empty hand, dye, wool and any other item (the sneaking wrench: below). */
    @Test
    void rightClickActions() {
        FloodlightBlockEntity light = scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, pos, EnumFacing.UP);
        assertEquals(SUCCESS, scene.click(pos, new ItemStack(ModItems.LIGHT_DEBUG_TOOL), false));
        // The debug tool click leaves the energy store exactly at capacity, so that tool fills the
        // buffer.
        assertEquals(light.electricPower().store().getCapacity(), light.electricPower().store().getAmount());

        scene.tick(1);
        assertEquals(SUCCESS, scene.click(pos, ItemStack.field_190927_a, true));
        // Index 0 holding the invert line shows the debug tool click sent no chat line. The
        // sneaking empty-hand click then sent at least two lines: the inverted state first and the
        // switch-on delay last.
        assertEquals("Invert: True", scene.player.getMessages().get(0).func_150260_c());
        assertEquals("Turns on in 1 s", scene.lastMessage());

        // A dye stack's metadata picks the colour, and the lamp stores RED's value from
        // func_176765_a.
        scene.click(pos, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.RED.func_176767_b()), false);
        assertEquals(EnumDyeColor.RED.func_176765_a(), light.getColor());
        // Wool with metadata 3 clears the colour back to NO_COLOR; the wool's own colour is not
        // kept.
        scene.click(pos, new ItemStack(Blocks.field_150325_L, 1, 3), false);
        assertEquals(FloodlightBlockEntity.NO_COLOR, light.getColor());
        // An item with no action of its own still succeeds, by opening the lamp's menu.
        assertEquals(SUCCESS, scene.click(pos, new ItemStack(Items.field_151044_h), false));
        assertTrue(scene.player.field_71070_bA instanceof ElectricFloodlightMenu);
    }

    /** A customised lamp dismantled with a sneaking wrench drops its settings, restored on placing it. */
    @Test
    void settingsSurviveADismantle() {
        // Two blocks east, a second lamp that keeps its default settings.
        BlockPos plain = pos.func_177982_a(2, 0, 0);
        BeamFloodlightBlockEntity light = scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, pos, EnumFacing.UP);
        light.setMode(BeamMode.WIDE_CONE);
        light.toggleInverted();
        light.setColor(4);
        // The sneaking wrench dismantles the lamp, leaving its item as the first item entity.
        assertEquals(SUCCESS, scene.click(pos, new ItemStack(Scene.WRENCH), true));
        ItemStack drop = scene.drops().get(0);
        // Placing from the dropped stack goes through ItemBlock.placeBlockAt, which restores mode,
        // inversion and colour from that stack.
        BeamFloodlightBlockEntity placed = scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, pos, EnumFacing.UP, drop);
        assertEquals(BeamMode.WIDE_CONE, placed.getMode());
        assertTrue(placed.isInverted());
        assertEquals(4, placed.getColor());

        scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, plain, EnumFacing.UP);
        scene.click(plain, new ItemStack(Scene.WRENCH), true);
        // The expected order puts the plain lamp's drop after the first one; an unchanged lamp
        // drops a stack with no BlockEntityTag.
        assertNull(scene.drops().get(1).func_179543_a("BlockEntityTag"));
    }

    /** A dismantled lamp drops the item in its slot as well as its own. */
    @Test
    void slotItemDropsWithTheLamp() {
        FloodlightBlockEntity light = scene.place(ModBlocks.CARBON_FLOODLIGHT, pos, EnumFacing.UP);
        // Slot 0 of the carbon lamp is given a stack of two.
        light.getInventory().setStackInSlot(0, new ItemStack(Items.field_151044_h, 2));
        scene.click(pos, new ItemStack(Scene.WRENCH), true);
        // Exactly two drops: the lamp's item first, then the whole slot stack with its count of 2
        // unchanged.
        assertEquals(2, scene.drops().size());
        assertEquals(ModItems.CARBON_FLOODLIGHT, scene.drops().get(0).func_77973_b());
        assertEquals(Items.field_151044_h, scene.drops().get(1).func_77973_b());
        assertEquals(2, scene.drops().get(1).func_190916_E());
    }

    /** Spectators, the off hand, other blocks and sneaking with another item pass. */
    @Test
    void passes() {
        scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, pos, EnumFacing.UP);
        // A player whose func_175149_v answers true plays the spectator case.
        EntityPlayer spectator = new EntityPlayer(scene.world) {
            @Override
            public boolean func_175149_v() {
                return true;
            }
        };
        // Forge's post answers true only when the event was cancelled, so false means the handler
        // left the click alone.
        assertFalse(MinecraftForge.EVENT_BUS.post(new RightClickBlock(spectator, EnumHand.MAIN_HAND, pos)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new RightClickBlock(scene.player, EnumHand.OFF_HAND, pos)));
        // The block above the lamp is not a lamp, so the click passes.
        assertEquals(PASS, scene.click(pos.func_177982_a(0, 1, 0), new ItemStack(Items.field_151044_h), false));
        // Sneaking with an item other than the wrench passes.
        assertEquals(PASS, scene.click(pos, new ItemStack(Items.field_151044_h), true));
        // No passed click sent a chat line or opened a container.
        assertTrue(scene.player.getMessages().isEmpty());
        assertNull(scene.player.field_71070_bA);
    }

    /** A stick on a lamp it doesn't configure opens the lamp's menu instead. */
    @Test
    void stickWithoutConfigurationOpensTheMenu() {
        scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, pos, EnumFacing.UP);
        // A stick that has no setting to change on this panel falls back to the same menu class
        // the floodlights use.
        assertEquals(SUCCESS, scene.click(pos, new ItemStack(Items.field_151055_y), false));
        assertTrue(scene.player.field_71070_bA instanceof ElectricFloodlightMenu);
    }
}
