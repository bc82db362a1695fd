package pellaren.openmodularlighting.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A flat lamp fixed to a face, shining away from it.
 */
public abstract class PanelLightBlock extends FloodlightBlock {

    protected PanelLightBlock() {
        super(Material.field_151576_e);
    }

    /** The panel's box in block units for a state with its actual properties. */
    protected abstract AxisAlignedBB panelShape(IBlockState state);

    /** Facing away from the face it is put against. */
    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing,
                                     float hitX, float hitY, float hitZ, int meta,
                                     EntityLivingBase placer) {
        // The face clicked on, as it is; unlike FloodlightBlock, the placer's position is ignored.
        return func_176223_P().func_177226_a(FACING, facing);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The state goes through func_176221_a first, so panelShape gets the state its doc asks
        // for, not only what meta holds.
        return panelShape(func_176221_a(state, world, pos));
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        // A panel never fills its whole block.
        return false;
    }
}
