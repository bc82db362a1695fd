// Stand-in for Minecraft 1.12.2 / Forge: a chat text, only the members the mod calls.
package net.minecraft.util.text;

public interface ITextComponent {

    /** appendSibling: adds a component after this one's text; returns this. */
    ITextComponent func_150257_a(ITextComponent sibling);

    /** getUnformattedComponentText: this component's own text, without its siblings. */
    String func_150261_e();

    /** getUnformattedText: this component's text followed by its siblings'. */
    String func_150260_c();
}
