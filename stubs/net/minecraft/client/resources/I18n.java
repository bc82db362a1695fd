// Stand-in for Minecraft 1.12.2 / Forge: the client translation, through the same en_us.lang files as the text components, only the members the mod calls.
package net.minecraft.client.resources;

public final class I18n {
    private I18n() {
    }

    /** The en_us translation of the key with the arguments filled in (the key itself when untranslated). */
    public static String func_135052_a(String key, Object... args) {
        return net.minecraft.util.text.translation.I18n.func_74837_a(key, args);
    }
}
