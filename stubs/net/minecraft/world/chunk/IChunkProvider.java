// Stand-in for Minecraft 1.12.2 / Forge: the chunk source of a world, only the members the mod calls.
package net.minecraft.world.chunk;

import javax.annotation.Nullable;

public interface IChunkProvider {

    /** getLoadedChunk by chunk coordinates, or null when it is not loaded. */
    @Nullable
    Chunk func_186026_b(int chunkX, int chunkZ);
}
