/*
 * Electric floodlight block: it places an ElectricFloodlightBlockEntity and reports itself as
 * configurable, so a configuring click cycles a beam light's mode and tells the player the new
 * mode. It defines no openMenu of its own.
 */
package pellaren.openmodularlighting.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularlighting.blockentity.BeamFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.ElectricFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.camo.CamoBlock;

/**
 * The electric flood light: a beam light with configurable beam modes.
 */
public class ElectricFloodlightBlock extends FloodlightBlock implements CamoBlock {

    public ElectricFloodlightBlock() {
        super(Material.field_151576_e);
    }

    @Override
    protected FloodlightBlockEntity createLight() {
        return new ElectricFloodlightBlockEntity();
    }

    @Override
    protected boolean hasConfiguration() {
        return true;
    }

    @Override
    protected void configure(World world, BlockPos pos, IBlockState state,
                             EntityPlayer player, FloodlightBlockEntity light) {
        // A light that isn't a beam light is ignored, and the mode key is read only after cycling,
        // so the player sees the new mode.
        if (!(light instanceof BeamFloodlightBlockEntity)) {
            return;
        }
        BeamFloodlightBlockEntity beam = (BeamFloodlightBlockEntity) light;
        beam.cycleMode();
        sendMode(player, beam.modeKey());
    }
}
