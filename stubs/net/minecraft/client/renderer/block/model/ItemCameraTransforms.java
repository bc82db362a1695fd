// Stand-in for Minecraft 1.12.2 / Forge: a model's item transforms, only the members the mod calls.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
}
