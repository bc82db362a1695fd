// Stand-in for Minecraft 1.12.2 / Forge: the region view of a world that chunk rendering reads, only the members the mod calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

public class ChunkCache implements IBlockAccess {

    /** world */
    protected final World field_72815_e;

    /** The region between the corners (grown by {@code sub}) reads through to the world. */
    public ChunkCache(World world, BlockPos from, BlockPos to, int sub) {
        this.field_72815_e = world;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return field_72815_e.func_180495_p(pos);
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return field_72815_e.func_175625_s(pos);
    }

    /** getTileEntity: the stand-in world creates tile entities with their blocks, so every type only looks up. */
    @Nullable
    public TileEntity func_190300_a(BlockPos pos, Chunk.EnumCreateEntityType type) {
        return field_72815_e.func_175625_s(pos);
    }
}
