package pellaren.openmodularlighting.world;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.chunk.Chunk;

/**
 * Reads that are safe on any {@link IBlockAccess}.
 */
public final class Worlds {

	private Worlds() {
	}

	/**
	 * The tile entity at {@code pos}. On a {@link ChunkCache} this only looks
	 * up an existing tile entity and never creates one.
	 */
	@Nullable
	public static TileEntity getTileEntity(IBlockAccess world, BlockPos pos) {
		if (world instanceof ChunkCache) {
			// With CHECK, a missing tile entity gives null instead of being created.
			return ((ChunkCache) world).func_190300_a(pos, Chunk.EnumCreateEntityType.CHECK);
		}
		// Any other access answers through its own lookup.
		return world.func_175625_s(pos);
	}
}
