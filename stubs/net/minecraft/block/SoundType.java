// Stand-in for Minecraft 1.12.2 / Forge: the sounds of a block, only the members the mod calls.
package net.minecraft.block;

public class SoundType {

    /** GLASS */
    public static final SoundType field_185853_f = new SoundType();
}
