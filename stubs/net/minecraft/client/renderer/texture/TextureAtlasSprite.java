// Stand-in for Minecraft 1.12.2 / Forge: a texture atlas sprite, only the members the mod calls.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
