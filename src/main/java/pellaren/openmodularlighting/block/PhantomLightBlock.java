/*
 * Invisible block with no model that gives light level 15 when lit. It supplies that level to
 * LightBlock through litLightLevel and creates a PhantomLightBlockEntity as its tile.
 */
package pellaren.openmodularlighting.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.world.World;

import pellaren.openmodularlighting.blockentity.PhantomLightBlockEntity;

/**
 * An invisible light block that shines at full level when lit.
 */
public class PhantomLightBlock extends LightBlock {

    public PhantomLightBlock() {
        super(Material.field_151579_a);   // AIR
    }

    @Override
    protected int litLightLevel() {
        return 15;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // Nothing is drawn in either LIT state.
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new PhantomLightBlockEntity();
    }
}
