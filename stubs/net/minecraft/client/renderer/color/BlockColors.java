// Stand-in for Minecraft 1.12.2 / Forge: the block colour handlers by block, only the members the mod calls.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockColors {
    private final Map<Block, IBlockColor> handlers = new HashMap<>();

    /** The colour of the state's handler, or -1 (no tint) when its block has none. */
    public int func_186724_a(IBlockState state, @Nullable IBlockAccess world, @Nullable BlockPos pos, int tintIndex) {
        final IBlockColor handler = handlers.get(state.func_177230_c());
        return handler == null ? -1 : handler.func_186720_a(state, world, pos, tintIndex);
    }

    public void func_186722_a(IBlockColor handler, Block... blocks) {
        for (final Block block : blocks) {
            handlers.put(block, handler);
        }
    }
}
