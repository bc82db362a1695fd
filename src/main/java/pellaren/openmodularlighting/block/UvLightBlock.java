/*
 * Faint light block that gives level 4 when lit, may replace phantom lights and is removed with
 * the LightBlocks.UPDATE_ALL flags. It is drawn as a cutout model only while LIT and the
 * uvLightRendered option are both on. It skips faces that touch another lit UV light, so a run of
 * them renders as one volume.
 */
package pellaren.openmodularlighting.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialTransparent;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import pellaren.openmodularlighting.blockentity.UvLightBlockEntity;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.world.LightBlocks;

/**
 * A faint light block that may replace phantom lights, rendered as a model
 * only while lit and enabled in the config.
 */
public class UvLightBlock extends LightBlock {

    /** A transparent material of this block's own. */
    private static final Material UV_LIGHT = new MaterialTransparent(MapColor.field_151660_b);

    public UvLightBlock() {
        super(UV_LIGHT);
    }

    @Override
    protected int litLightLevel() {
        // Level 4 is far below the phantom light's 15.
        return 4;
    }

    @Override
    public boolean canReplace(IBlockState state) {
        // Only phantom lights may be replaced; any other block, including another UV light, is
        // kept.
        return state.func_177230_c() == ModBlocks.PHANTOM_LIGHT;
    }

    @Override
    public int removalFlags() {
        return LightBlocks.UPDATE_ALL;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // The config option is read on each call rather than stored in the block state.
        return state.func_177229_b(LIT) && OMLConfig.get().general.uvLightRendered
                ? EnumBlockRenderType.MODEL
                : EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        // A face against another lit block of this kind isn't drawn
        IBlockState adjacent = world.func_180495_p(pos.func_177972_a(side));
        // A face against an unlit block of this kind is still drawn; every other case uses the
        // default side rule.
        if (adjacent.func_177230_c() == this && adjacent.func_177229_b(LIT)) {
            return false;
        }
        return super.func_176225_a(state, world, pos, side);
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new UvLightBlockEntity();
    }
}
