package pellaren.openmodularlighting.world;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import pellaren.openmodularlighting.core.math.Facing;
import pellaren.openmodularlighting.core.math.Pos;

/**
 * Conversions between the core's position types and the world's
 * {@link BlockPos} and {@link EnumFacing}.
 */
public final class Positions {

	private Positions() {
	}

	public static Pos toPos(BlockPos pos) {
		return new Pos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	/**
	 * The inverse of toPos; x, y and z pass through unchanged, with no bounds check.
	 */
	public static BlockPos toBlockPos(Pos pos) {
		return new BlockPos(pos.x(), pos.y(), pos.z());
	}

	/** By ordinal; both enums list the directions in the same order. */
	public static Facing toFacing(EnumFacing direction) {
		return Facing.byOrdinal(direction.ordinal());
	}
}
