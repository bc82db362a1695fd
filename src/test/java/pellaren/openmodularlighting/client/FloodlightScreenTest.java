/*
 * Opens the two floodlight screens on a client linked to a Scene and reads back what they draw
 * from the client's record of text and rect lines. The electric screen must show its title, the
 * stored energy against 50000 and a frame for each slot, and it must follow a later change to the
 * stored energy. The carbon screen must show the burn ticks left once a tick has started burning
 * the item in its slot.
 */
package pellaren.openmodularlighting.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.blockentity.CarbonFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.client.screen.CarbonFloodlightScreen;
import pellaren.openmodularlighting.client.screen.ElectricFloodlightScreen;
import pellaren.openmodularlighting.menu.OMLGuiHandler;
import pellaren.openmodularlighting.registry.ModBlocks;

class FloodlightScreenTest {
    private final Scene scene = new Scene();
    private final Minecraft mc = ClientScene.link(scene);
    private final BlockPos pos = new BlockPos(0, 64, 2);

    /**
     * Clears the record first, so each call returns only what this one draw produced.
     */
    private List<String> draw() {
        mc.drawn.clear();
        mc.field_71462_r.func_73863_a(0, 0, 0F);
        return mc.drawn;
    }

    @Test
    void electricScreenShowsItsSlotsAndTheSyncedEnergyPastTheShortLimit() {
        FloodlightBlockEntity light = scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, pos, EnumFacing.UP);
        // 40000 is above Short.MAX_VALUE (32767), so seeing it shown exactly means the amount
        // reaches the screen without being cut to a short.
        light.electricPower().store().setAmountUnchecked(40_000);
        // The last three arguments are the lamp's x, y and z, matching pos.
        scene.player.openGui(OML.instance, OMLGuiHandler.ELECTRIC, scene.world, 0, 64, 2);

        assertInstanceOf(ElectricFloodlightScreen.class, mc.field_71462_r);
        List<String> drawn = draw();
        assertTrue(drawn.contains("text Electric Floodlight"), drawn::toString);
        assertTrue(drawn.contains("text Energy: 40000 / 50000"), drawn::toString);
        // the darkened world, the panel, then a frame under the lamp's slot and each of the 36 inventory slots
        assertEquals(2 + 37, drawn.stream().filter(line -> line.startsWith("rect")).count());

        light.electricPower().store().setAmountUnchecked(1234);
        // This call on the player field is what carries the new 1234 to the screen before the next
        // draw.
        scene.player.field_71070_bA.func_75142_b();
        assertTrue(draw().contains("text Energy: 1234 / 50000"));
    }

    @Test
    void carbonScreenShowsTheBurnTicksLeft() {
        CarbonFloodlightBlockEntity light = scene.place(ModBlocks.CARBON_FLOODLIGHT, pos, EnumFacing.UP);
        light.getInventory().setStackInSlot(0, new ItemStack(Items.field_151044_h));
        // One tick lets the lamp take the item in slot 0 and start burning, so the counter is
        // above zero before the screen opens; the expected text is read from the block entity and
        // not fixed.
        scene.tick(1);
        assertTrue(light.getTicksRemaining() > 0);
        scene.player.openGui(OML.instance, OMLGuiHandler.CARBON, scene.world, 0, 64, 2);

        assertInstanceOf(CarbonFloodlightScreen.class, mc.field_71462_r);
        List<String> drawn = draw();
        assertTrue(drawn.contains("text Carbon Arc Floodlight"), drawn::toString);
        assertTrue(drawn.contains("text Burn time: " + light.getTicksRemaining()), drawn::toString);
    }
}
