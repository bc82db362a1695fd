package pellaren.openmodularlighting.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.math.BlockPos;

/**
 * Flattening position lists into int arrays of x, y, z triples and back.
 */
public final class PosArrays {

	private PosArrays() {
	}

	public static int[] write(Collection<BlockPos> positions) {
		// Three ints per position, so two positions give x1, y1, z1, x2, y2, z2.
		int[] array = new int[positions.size() * 3];
		int i = 0;
		for (BlockPos pos : positions) {
			array[i++] = pos.func_177958_n();
			array[i++] = pos.func_177956_o();
			array[i++] = pos.func_177952_p();
		}
		return array;
	}

	public static List<BlockPos> read(int[] array) {
		// An incomplete trailing triple is ignored.
		List<BlockPos> positions = new ArrayList<>(array.length / 3);
		// i + 2 < length keeps every read in bounds; an array of length 7 yields two positions.
		for (int i = 0; i + 2 < array.length; i += 3) {
			positions.add(new BlockPos(array[i], array[i + 1], array[i + 2]));
		}
		return positions;
	}
}
