// Stand-in for Minecraft 1.12.2 / Forge: a watcher of a container (the client of its player), only the members the mod calls.
package net.minecraft.inventory;

public interface IContainerListener {
    /** sendWindowProperty: the value reaches the client as a signed 16-bit short. */
    void func_71112_a(Container container, int id, int value);
}
