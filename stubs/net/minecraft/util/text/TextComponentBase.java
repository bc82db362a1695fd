// Stand-in for Minecraft 1.12.2 / Forge: the common part of chat texts (the siblings), only the members the mod calls.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {

    /** siblings */
    protected List<ITextComponent> field_150264_a = new ArrayList<>();

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) {
        field_150264_a.add(sibling);
        return this;
    }

    @Override
    public String func_150260_c() {
        StringBuilder text = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : field_150264_a) {
            text.append(sibling.func_150260_c());
        }
        return text.toString();
    }
}
