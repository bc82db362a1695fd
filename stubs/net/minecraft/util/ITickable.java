// Stand-in for Minecraft 1.12.2 / Forge: something updated once per world tick, only the members the mod calls.
package net.minecraft.util;

public interface ITickable {

    /** update: called on every tick of the world the tile entity is in. */
    void func_73660_a();
}
