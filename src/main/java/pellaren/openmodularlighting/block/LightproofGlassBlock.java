/*
 * Glass block that stops all light, renders in the translucent layer and never lets creatures
 * spawn on it.
 */
package pellaren.openmodularlighting.block;

import net.minecraft.block.BlockBreakable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Glass that blocks all light and refuses to let anything spawn on it.
 */
public class LightproofGlassBlock extends BlockBreakable {

    public LightproofGlassBlock() {
        super(Material.field_151592_s, false);
        func_149711_c(0.3F);
        func_149672_a(SoundType.field_185853_f);
        // 255 is the highest opacity, so no light passes through although the block is glass.
        func_149713_g(255);
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }

    @Override
    public boolean canCreatureSpawn(IBlockState state, IBlockAccess world, BlockPos pos,
                                    EntityLiving.SpawnPlacementType type) {
        // Every spawn placement type is refused, not just some of them.
        return false;
    }

    @Override
    public boolean func_176214_u(IBlockState state) {
        return false;
    }
}
