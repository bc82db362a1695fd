// Stand-in for Minecraft 1.12.2 / Forge: a 16x16 column of a world, as a view of its tile entities, only the members the mod calls.
package net.minecraft.world.chunk;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Chunk {

    private final World world;
    private final int x;
    private final int z;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /** getTileEntityMap: the tile entities of the world within this chunk, by position. */
    public Map<BlockPos, TileEntity> func_177434_r() {
        // This map is rebuilt from the world's list on each call; Minecraft returns the chunk's
        // own live map.
        Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
        for (TileEntity tile : world.field_147482_g) {
            BlockPos pos = tile.func_174877_v();
            if (pos.func_177958_n() >> 4 == x && pos.func_177952_p() >> 4 == z) {
                tiles.put(pos, tile);
            }
        }
        return tiles;
    }

    /** How a tile entity lookup treats a missing tile entity. */
    public enum EnumCreateEntityType {
        CHECK
    }
}
