// Stand-in for Minecraft 1.12.2 / Forge: a chat text translated through the lang files, only the members the mod calls.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase {

    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** The translation with the arguments filled in; text components give their own text. */
    @Override
    public String func_150261_e() {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : args[i];
        }
        return I18n.func_74837_a(key, values);
    }
}
