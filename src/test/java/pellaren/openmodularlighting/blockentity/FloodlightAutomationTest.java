/*
 * Checks what pipes and cables can do through the block-entity capabilities. The carbon lamp's
 * slot accepts only fuel and gives nothing back, and it has no energy capability. The electric
 * lamp takes energy but gives none out. A panel offers energy only on its back face.
 */
package pellaren.openmodularlighting.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.registry.ModBlocks;

class FloodlightAutomationTest {

    /** Pipes put in only what the slot takes and take nothing out; cables only give energy, to panels at the back. */
    @Test
    void pipesAndCables() {
        Scene scene = new Scene();
        BlockPos electric = new BlockPos(2, 64, 3);
        FloodlightBlockEntity carbon = scene.place(ModBlocks.CARBON_FLOODLIGHT, new BlockPos(0, 64, 3), EnumFacing.UP);
        // The north side stands for a pipe attached to the lamp.
        IItemHandler items = carbon.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH);
        ItemStack dye = new ItemStack(Items.field_151100_aR);
        // Returning the very same stack instance means the dye was refused whole.
        assertSame(dye, items.insertItem(0, dye, false));
        assertTrue(items.insertItem(0, new ItemStack(Items.field_151044_h, 2), false).func_190926_b());
        // Extraction gives an empty stack and the slot keeps both items.
        assertTrue(items.extractItem(0, 1, false).func_190926_b());
        assertEquals(2, items.getStackInSlot(0).func_190916_E());
        assertFalse(carbon.hasCapability(CapabilityEnergy.ENERGY, null));

        scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, electric, EnumFacing.UP);
        IEnergyStorage energy = scene.energy(electric, EnumFacing.WEST);
        assertEquals(100, energy.receiveEnergy(100, false));
        assertEquals(0, energy.extractEnergy(100, false));
        // The store keeps all 100 received, since extraction took nothing.
        assertEquals(100, energy.getEnergyStored());

        FloodlightBlockEntity panel = scene.place(ModBlocks.SQUARE_FLUORESCENT_LIGHT, new BlockPos(4, 64, 3), EnumFacing.UP);
        // Of the three sides checked on a panel placed against UP, only DOWN has the energy
        // capability.
        assertTrue(panel.hasCapability(CapabilityEnergy.ENERGY, EnumFacing.DOWN));
        assertFalse(panel.hasCapability(CapabilityEnergy.ENERGY, EnumFacing.UP));
        assertFalse(panel.hasCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH));
    }
}
