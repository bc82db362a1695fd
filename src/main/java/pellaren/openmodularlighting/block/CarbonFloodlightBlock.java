/*
 * Carbon floodlight block: it places a CarbonFloodlightBlockEntity and reports itself as
 * configurable. A configuring click cycles a beam light's mode and tells the player the new mode.
 * Other plain clicks open the carbon menu through the GUI handler, which is given the light's
 * world and coordinates so it can find the light again.
 */
package pellaren.openmodularlighting.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.blockentity.BeamFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.CarbonFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.camo.CamoBlock;
import pellaren.openmodularlighting.menu.OMLGuiHandler;

/**
 * The carbon flood light: a beam light with configurable beam modes and its
 * own menu.
 */
public class CarbonFloodlightBlock extends FloodlightBlock implements CamoBlock {

    public CarbonFloodlightBlock() {
        super(Material.field_151576_e);
    }

    @Override
    protected FloodlightBlockEntity createLight() {
        return new CarbonFloodlightBlockEntity();
    }

    @Override
    protected boolean hasConfiguration() {
        return true;
    }

    @Override
    protected void configure(World world, BlockPos pos, IBlockState state,
                             EntityPlayer player, FloodlightBlockEntity light) {
        // Only beam lights have modes; any other light is left untouched and the player gets no
        // message.
        if (!(light instanceof BeamFloodlightBlockEntity)) {
            return;
        }
        BeamFloodlightBlockEntity beam = (BeamFloodlightBlockEntity) light;
        // cycleMode runs before modeKey is read, so the message names the mode just selected.
        beam.cycleMode();
        sendMode(player, beam.modeKey());
    }

    @Override
    protected void openMenu(EntityPlayer player, FloodlightBlockEntity light) {
        // openGui takes bare x, y and z, so the light's BlockPos is split into its three
        // coordinates.
        BlockPos pos = light.func_174877_v();
        player.openGui(OML.instance, OMLGuiHandler.CARBON,
                light.func_145831_w(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }
}
