package pellaren.openmodularlighting.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import pellaren.openmodularlighting.blockentity.LightBlockEntity;
import pellaren.openmodularlighting.world.LightBlocks;

/**
 * A light block placed by lamps: no collision, replaceable, lit while any of
 * its sources is on. It re-checks its sources on its own ticks.
 */
public abstract class LightBlock extends Block {

    /** Whether any source of this light is on. */
    public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");

    /** Ticks between two checks of the sources. */
    private static final int RECHECK_TICKS = 100;

    protected LightBlock(Material material) {
        super(material);
        // A light starts unlit.
        func_180632_j(func_176223_P().func_177226_a(LIT, false));
    }

    /** The light value while lit. */
    protected abstract int litLightLevel();

    /** Whether this light may take the place of {@code state}. */
    public boolean canReplace(IBlockState state) {
        // The default replaces nothing.
        return false;
    }

    /** The block update flags used when this light is removed. */
    public int removalFlags() {
        return LightBlocks.FLAGS;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty<?>[]{LIT});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Any nonzero meta reads as lit, though only 0 and 1 are ever written.
        return func_176223_P().func_177226_a(LIT, meta != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(LIT) ? 1 : 0;
    }

    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_177229_b(LIT) ? litLightLevel() : 0;
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    @Override
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return true;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return false;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos) {
        TileEntity tile = world.func_175625_s(pos);
        // A neighbour change only asks for a recast; no block changes in this call.
        if (tile instanceof LightBlockEntity) {
            ((LightBlockEntity) tile).requestRecastOfSources();
        }
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        // Only the server schedules checks; the first comes 100 ticks after the light is placed.
        if (!world.field_72995_K) {
            world.func_175684_a(pos, this, RECHECK_TICKS);
        }
    }

    /** Re-checks the sources and carries out what the check found. */
    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        if (world.field_72995_K) {
            return;
        }
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof LightBlockEntity) {
            // The result of refresh is carried out and may remove or replace this block.
            LightBlocks.apply(world, pos, ((LightBlockEntity) tile).refresh());
        }
        // Rescheduled only while this block is still here, so a removed or replaced light ends its
        // own check loop.
        if (world.func_180495_p(pos).func_177230_c() == this) {
            world.func_175684_a(pos, this, RECHECK_TICKS);
        }
    }
}
