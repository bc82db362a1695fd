/*
 * Tests the electric floodlight's run cycle: the switch-on delay, the beam stopping at stone,
 * energy use per tick, inverted running on a battery until the energy runs out, and cycling the
 * beam mode with a stick or wrench. The lamp sits at z = 2, south of the player, so it faces south
 * and its beam runs along increasing z.
 */
package pellaren.openmodularlighting.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.config.ConfigData;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.registry.ModBlocks;

class ElectricFloodlightTest {

    private final Scene scene = new Scene();
    /**
     * The live config section, read for the timeout, energy use and ranges.
     */
    private final ConfigData.General config = OMLConfig.get().general;
    /** South of the player: the lamp faces south. */
    private final BlockPos pos = new BlockPos(0, 64, 2);

    /**
     * Placing against the UP side lets the lamp take its facing from the player.
     */
    private ElectricFloodlightBlockEntity place() {
        return scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, pos, EnumFacing.UP);
    }

    private BlockPos ahead(int x, int y, int z) {
        return pos.func_177982_a(x, y, z);
    }

    @Test
    void signalSwitchesOnAfterTheTimeoutAndLightsTheBeamUpToAStone() {
        scene.world.func_175656_a(ahead(0, 0, 10), Blocks.field_150348_b.func_176223_P());
        ElectricFloodlightBlockEntity light = place();
        // Offering Integer.MAX_VALUE through the back is accepted only up to CAPACITY, which fills
        // the store.
        assertEquals(ElectricPower.CAPACITY, scene.energy(pos, EnumFacing.NORTH).receiveEnergy(Integer.MAX_VALUE, false));

        scene.world.setPowered(pos, true);
        // After exactly timeoutFloodlights ticks with a signal, the lamp is still off.
        scene.tick(config.timeoutFloodlights);
        assertFalse(light.isLightOn());
        scene.tick(2);
        assertTrue(light.isLightOn());
        // Every block from z + 1 up to z + 9, before the stone at z + 10, holds a lit light.
        for (int z = 1; z < 10; z++) {
            assertTrue(scene.litLight(ahead(0, 0, z)));
        }
        // The spot past the stone gets nothing.
        assertSame(Blocks.field_150350_a, scene.world.func_180495_p(ahead(0, 0, 11)).func_177230_c());
        // The store is down by exactly two energyUsage charges; 2L keeps the product a long, like
        // getAmount.
        long left = ElectricPower.CAPACITY - 2L * config.energyUsage;
        assertEquals(left, light.getEnergyStore().getAmount());

        scene.world.setPowered(pos, false);
        scene.tick(1);
        assertFalse(light.isLightOn());
        assertFalse(scene.litLight(ahead(0, 0, 1)));
        // Switching off spends no further energy.
        assertEquals(left, light.getEnergyStore().getAmount());
    }

    @Test
    void invertedLampRunsOnABatteryUntilTheEnergyGoes() {
        ElectricFloodlightBlockEntity light = place();
        // An empty stack back means the whole battery went into the slot.
        assertTrue(light.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
                .insertItem(0, new ItemStack(Scene.BATTERY), false).func_190926_b());
        light.toggleInverted();
        // An inverted lamp runs without a signal, again after the timeout.
        scene.tick(config.timeoutFloodlights + 1);
        assertTrue(light.isLightOn());
        // The battery hands over all its energy at once, and one run's charge has already been
        // taken from it.
        assertEquals(Scene.BATTERY_ENERGY - config.energyUsage, light.getEnergyStore().getAmount());

        // A signal switches an inverted lamp off.
        scene.world.setPowered(pos, true);
        scene.tick(1);
        assertFalse(light.isLightOn());

        scene.world.setPowered(pos, false);
        // The charges left after the first run; for example, energyUsage 100 gives (1000 − 100) /
        // 100 = 9.
        int runs = (Scene.BATTERY_ENERGY - config.energyUsage) / config.energyUsage;
        scene.tick(config.timeoutFloodlights + runs);
        assertTrue(light.isLightOn());
        // One tick after the last full charge is used, the lamp goes out with less than one charge
        // left.
        scene.tick(1);
        assertFalse(light.isLightOn());
        assertTrue(light.getEnergyStore().getAmount() < config.energyUsage);
    }

    @Test
    void stickAndWrenchCycleTheBeamModesAndRecastAtOnce() {
        int range = config.rangeConeFloodlight;
        BlockPos narrowEdge = ahead(range / 4, range / 4, range);
        // Both points lie at full range, offset sideways and up by a quarter of the range and by
        // twice that; for example, range 16 gives (4, 4, 16) and (8, 8, 16). The wide cone reaches
        // the second point, and the narrow cone reaches only the first.
        BlockPos wideEdge = ahead(range / 4 * 2, range / 4 * 2, range);
        FloodlightBlockEntity light = scene.lamp(pos, EnumFacing.SOUTH);
        // The first stick click moves from the default mode to the narrow cone and recasts without
        // needing a tick.
        scene.click(pos, new ItemStack(Items.field_151055_y), false);
        assertEquals("Mode: Narrow cone", scene.lastMessage());
        assertTrue(scene.litLight(narrowEdge));
        assertFalse(scene.litLight(wideEdge));

        // A non-sneaking wrench cycles the modes like the stick.
        scene.click(pos, new ItemStack(Scene.WRENCH), false);
        assertEquals("Mode: Wide cone", scene.lastMessage());
        assertTrue(scene.litLight(wideEdge));

        scene.click(pos, new ItemStack(Items.field_151055_y), false);
        assertEquals("Mode: Straight", scene.lastMessage());
        assertSame(Blocks.field_150350_a, scene.world.func_180495_p(narrowEdge).func_177230_c());
        // In straight mode, the beam's shape has exactly rangeStraightFloodlight blocks.
        assertEquals(config.rangeStraightFloodlight, light.getShape().size());
    }
}
