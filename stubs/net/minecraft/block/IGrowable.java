// Stand-in for Minecraft 1.12.2 / Forge: a block that bone meal (or a grow light) can grow, only the members the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IGrowable {

    /** canGrow: whether it can grow further. */
    boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient);

    /** grow one step. */
    void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state);
}
