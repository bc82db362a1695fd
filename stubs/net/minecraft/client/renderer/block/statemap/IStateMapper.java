// Stand-in for Minecraft 1.12.2 / Forge: maps a block's states to model locations, only the members the mod calls.
package net.minecraft.client.renderer.block.statemap;

public interface IStateMapper {
}
