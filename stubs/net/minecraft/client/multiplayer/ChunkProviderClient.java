// Stand-in for Minecraft 1.12.2 / Forge: the client world's chunk source, only the members the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class ChunkProviderClient {
    private final World world;

    public ChunkProviderClient(World world) {
        this.world = world;
    }

    /** getLoadedChunk: every chunk is loaded. */
    public Chunk func_186026_b(int chunkX, int chunkZ) {
        // Never null here, unlike Minecraft.
        return new Chunk(world, chunkX, chunkZ);
    }
}
