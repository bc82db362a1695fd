/*
 * Tests the floodlight menus from the mod's GUI handler, inside a Scene world linked to a client
 * world. The server menu comes from NetworkRegistry and is cast to FloodlightMenu. The client menu
 * is built with OMLGuiHandler.createMenu and fed the server menu's window properties through a
 * listener, which checks that the values survive 16-bit transport. The tests check the slot count,
 * the synced energy, capacity and remaining ticks, the null for a wrong GUI id, and which stacks
 * shift-click moves.
 */
package pellaren.openmodularlighting.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.registry.ModBlocks;

class FloodlightMenuTest {

    private final Scene scene = new Scene();
    private final World client = new World(true);
    private final BlockPos pos = new BlockPos(0, 64, 3);
    private final BlockPos carbonPos = new BlockPos(2, 64, 3);

    FloodlightMenuTest() {
        scene.world.linkClient(client);
    }

    /** The server menu of GUI {@code id} from the mod's GUI handler. */
    private FloodlightMenu open(int id, BlockPos at) {
        return (FloodlightMenu) NetworkRegistry.INSTANCE.getGuiHandler(OML.instance).getServerGuiElement(id,
                scene.player, scene.world, at.func_177958_n(), at.func_177956_o(), at.func_177952_p());
    }

    /** The client's menu, fed the server menu's window properties as 16-bit values. */
    private FloodlightMenu mirror(FloodlightMenu menu, int id, BlockPos at) {
        FloodlightMenu mirror = OMLGuiHandler.createMenu(id, scene.player, client, at);
        // Each value is cut to a short, so a value over 32767 such as 40_000 only arrives whole if
        // the menu sends it in parts; the energy asserts depend on that.
        menu.func_75132_a((container, property, value) -> mirror.func_75137_b(property, (short) value));
        return mirror;
    }

    /** The menus hold the light's slot and the player inventory, and their values reach the client's menu. */
    @Test
    void valuesReachTheClientMenu() {
        scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, pos, EnumFacing.UP);
        FloodlightBlockEntity carbon = scene.place(ModBlocks.CARBON_FLOODLIGHT, carbonPos, EnumFacing.UP);
        scene.energy(pos, null).receiveEnergy(40_000, false);
        carbon.getInventory().setStackInSlot(0, new ItemStack(Items.field_151129_at));
        // One tick lets the carbon light take the stack in its slot, giving the 20_000 remaining
        // ticks checked below.
        scene.tick(1);

        FloodlightMenu menu = open(OMLGuiHandler.ELECTRIC, pos);
        ElectricFloodlightMenu onClient = (ElectricFloodlightMenu) mirror(menu, OMLGuiHandler.ELECTRIC, pos);
        // 37 slots: the light's one slot and the player's 36.
        assertEquals(37, menu.field_75151_b.size());
        assertEquals(40_000, onClient.getEnergy());
        assertEquals(50_000, onClient.getCapacity());
        scene.energy(pos, null).receiveEnergy(5_000, false);
        // Only this push sends the 5_000 added since the listener was attached on to the client
        // menu.
        menu.func_75142_b();
        assertEquals(45_000, onClient.getEnergy());

        FloodlightMenu carbonMenu = open(OMLGuiHandler.CARBON, carbonPos);
        assertEquals(20_000, ((CarbonFloodlightMenu) mirror(carbonMenu, OMLGuiHandler.CARBON, carbonPos)).getTicksRemaining());
        // The electric GUI id at a carbon light gives null, not a menu.
        assertNull(open(OMLGuiHandler.ELECTRIC, carbonPos));
    }

    /** Shift-click moves what the light takes into its slot and back out; anything else stays put. */
    @Test
    void shiftClickMovesOnlyWhatTheLightTakes() {
        FloodlightBlockEntity carbon = scene.place(ModBlocks.CARBON_FLOODLIGHT, carbonPos, EnumFacing.UP);
        FloodlightMenu menu = open(OMLGuiHandler.CARBON, carbonPos);
        InventoryPlayer inventory = scene.player.field_71071_by;
        inventory.func_70299_a(9, new ItemStack(Items.field_151100_aR));
        inventory.func_70299_a(10, new ItemStack(Items.field_151044_h, 5));

        // Menu slot 1 is player inventory slot 9; the light does not take that item, so an empty
        // stack comes back and the item stays.
        assertTrue(menu.func_82846_b(scene.player, 1).func_190926_b());
        assertEquals(1, inventory.func_70301_a(9).func_190916_E());
        // Menu slot 2 is inventory slot 10; all five move into the light's slot, and the moved
        // stack is returned.
        assertEquals(5, menu.func_82846_b(scene.player, 2).func_190916_E());
        assertEquals(5, carbon.getInventory().getStackInSlot(0).func_190916_E());

        menu.func_82846_b(scene.player, 0);
        assertTrue(carbon.getInventory().getStackInSlot(0).func_190926_b());
        // The stack comes back out to inventory slot 8, not to slot 10 where it came from.
        assertEquals(5, inventory.func_70301_a(8).func_190916_E());
    }
}
