// Stand-in for Minecraft 1.12.2 / Forge: a model's item overrides, only the members the mod calls.
package net.minecraft.client.renderer.block.model;

public class ItemOverrideList {
}
