/*
 * Draws a lamp menu's screen using only filled rectangles and text. The background fills the panel
 * and puts a darker 18-pixel square behind each of the menu's slots. The foreground writes the
 * translated title at (8, 6) and the subclass's valueLine at (8, 60), in panel coordinates. Each
 * frame first draws the default background, then runs the container's own drawing, and finally
 * draws the hovered tooltip.
 */
package pellaren.openmodularlighting.client.screen;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.Slot;

import pellaren.openmodularlighting.menu.FloodlightMenu;

/**
 * A lamp's screen, drawn without a texture: a plain panel with a frame under
 * each slot (the lamp's and the player inventory), the title and the menu's values.
 */
abstract class FloodlightScreen<M extends FloodlightMenu> extends GuiContainer {
    /**
     * The panel and slot colours carry a full alpha byte, which the rectangle fills use.
     */
    private static final int PANEL_COLOR = 0xFFC6C6C6;
    private static final int SLOT_COLOR = 0xFF8B8B8B;
    private static final int TEXT_COLOR = 0x404040;

    protected final M menu;
    private final String titleKey;

    FloodlightScreen(final M menu, final String titleKey) {
        super(menu);
        this.menu = menu;
        this.titleKey = titleKey;
    }

    /** The line showing the menu's synced values. */
    protected abstract String valueLine();

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        // The panel covers the screen's left and top offsets plus its width and height.
        func_73734_a(field_147003_i, field_147009_r, field_147003_i + field_146999_f, field_147009_r + field_147000_g, PANEL_COLOR);
        for (final Slot slot : menu.field_75151_b) {
            final int x = field_147003_i + slot.field_75223_e;
            final int y = field_147009_r + slot.field_75221_f;
            // Each frame is one pixel larger than the 16-pixel slot on every side; a slot at x 8
            // gives a frame from 7 to 25.
            func_73734_a(x - 1, y - 1, x + 17, y + 17, SLOT_COLOR);
        }
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        // These coordinates are relative to the panel's top-left corner, so the text moves with
        // the panel.
        field_146289_q.func_78276_b(I18n.func_135052_a(titleKey), 8, 6, TEXT_COLOR);
        field_146289_q.func_78276_b(valueLine(), 8, 60, TEXT_COLOR);
    }
}
