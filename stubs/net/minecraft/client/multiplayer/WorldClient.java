// Stand-in for Minecraft 1.12.2 / Forge: the client's world, only the members the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    private final ChunkProviderClient chunkProvider = new ChunkProviderClient(this);

    /** Stand-in: an empty client world (link it to a server world with its {@code linkClient}). */
    public WorldClient() {
        super(true);
    }

    /** getChunkProvider */
    public ChunkProviderClient func_72863_F() {
        return chunkProvider;
    }
}
