// Stand-in for Minecraft 1.12.2 / Forge: the region view of a world that chunk rendering reads, only the members the mod calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

/** Nothing in the stand-in builds one: the mod only checks for it. */
public abstract class ChunkCache implements IBlockAccess {

    /** getTileEntity, creating it or not as {@code type} says. */
    @Nullable
    public abstract TileEntity func_190300_a(BlockPos pos, Chunk.EnumCreateEntityType type);
}
