package pellaren.openmodularlighting.world;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularlighting.block.LightBlock;
import pellaren.openmodularlighting.blockentity.LightBlockEntity;
import pellaren.openmodularlighting.core.light.LightSources;

/**
 * Placing, updating and removing light blocks in the world.
 *
 * <p>Each light block keeps a table of the sources referencing it; the
 * methods here change that table and then carry out the resulting
 * {@link LightSources.Effect} on the block state.
 *
 * <p>Every method returns without throwing when the light block is no longer
 * there.
 */
public final class LightBlocks {

	/** Sync to clients. */
	public static final int UPDATE_CLIENTS = 2;

	public static final int UPDATE_ALL = 3;

	private static final int NO_OBSERVERS = 16;

	/** Flags for light block writes: sync to clients without notifying observers. */
	public static final int FLAGS = UPDATE_CLIENTS | NO_OBSERVERS;

	private LightBlocks() {
	}

	/**
	 * Adds {@code source} to the light at {@code pos}, placing the light block
	 * first if {@code pos} holds air or a block it may replace.
	 *
	 * @return whether a light at {@code pos} now holds the source
	 */
	public static boolean join(World world, BlockPos pos, LightBlock block, BlockPos source, boolean on) {
		if (!world.func_175667_e(pos)) {
			return false;
		}

		IBlockState inWorld = world.func_180495_p(pos);
		if (inWorld.func_177230_c() != block) {
			// Air counts as free space only if it is not another light block; a different light
			// block in the way is left to canReplace.
			boolean replaceable = inWorld.func_177230_c().isAir(inWorld, world, pos)
					&& !(inWorld.func_177230_c() instanceof LightBlock);
			if (!replaceable && !block.canReplace(inWorld)) {
				return false;
			}
			// The new block is written with the joining source's lit state. A refused write
			// returns false before any source is recorded.
			if (!world.func_180501_a(pos, block.func_176223_P().func_177226_a(LightBlock.LIT, on),
					FLAGS)) {
				return false;
			}
		}

		// Read again after placing: the block must still be this one and hold a LightBlockEntity,
		// or nothing is recorded.
		LightBlockEntity received = lightAt(world, pos, block);
		if (received == null) {
			return false;
		}
		// The source table decides the effect, and apply then carries it out on the block state.
		apply(world, pos, received.sources().add(Positions.toPos(source), on));
		received.func_70296_d();
		return true;
	}

	/**
	 * Removes {@code source} from the light at {@code pos}, which may remove
	 * the light block if that was its last source.
	 */
	public static void leave(World world, BlockPos pos, LightBlock block, BlockPos source) {
		LightBlockEntity light = lightAt(world, pos, block);
		if (light == null) {
			return;
		}

		LightSources.Effect effect = light.sources().remove(Positions.toPos(source));
		light.func_70296_d();
		// Applied after the table change, so a REMOVE drops the block only once its last source is
		// gone from the table.
		apply(world, pos, effect);
	}

	/**
	 * Switches {@code source} on or off at the light at {@code pos}.
	 */
	public static void setActive(World world, BlockPos pos, LightBlock block, BlockPos source, boolean on) {
		LightBlockEntity light = lightAt(world, pos, block);
		if (light == null) {
			return;
		}

		LightSources.Effect effect = light.sources().setActive(Positions.toPos(source), on);
		light.func_70296_d();
		apply(world, pos, effect);
	}

	/**
	 * Carries out {@code effect} on the light block at {@code pos}; does
	 * nothing if there is no light block there.
	 */
	public static void apply(World world, BlockPos pos, LightSources.Effect effect) {
		IBlockState inWorld = world.func_180495_p(pos);
		// Any LightBlock is accepted here, because callers pass only the effect and not the block.
		if (!(inWorld.func_177230_c() instanceof LightBlock)) {
			return;
		}

		switch (effect) {
			case TURN_ON:
				setLit(world, pos, inWorld, true);
				break;
			case TURN_OFF:
				setLit(world, pos, inWorld, false);
				break;
			case REMOVE:
				// Removal writes air with the block's own flags rather than FLAGS.
				world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(),
						((LightBlock) inWorld.func_177230_c()).removalFlags());
				break;
			// Any other effect leaves the block as it is.
			default:
				break;
		}
	}

	private static void setLit(World world, BlockPos pos, IBlockState inWorld, boolean lit) {
		// Writes only when LIT actually changes, so an unchanged light causes no block update.
		if (inWorld.func_177229_b(LightBlock.LIT) != lit) {
			world.func_180501_a(pos, inWorld.func_177226_a(LightBlock.LIT, lit), FLAGS);
		}
	}

	@Nullable
	private static LightBlockEntity lightAt(World world, BlockPos pos, LightBlock block) {
		// The loaded check comes first, so a block in an unloaded chunk is never read.
		if (!world.func_175667_e(pos) || world.func_180495_p(pos).func_177230_c() != block) {
			return null;
		}
		TileEntity tile = world.func_175625_s(pos);
		// Null when the block entity is missing or of another type.
		return tile instanceof LightBlockEntity ? (LightBlockEntity) tile : null;
	}
}
