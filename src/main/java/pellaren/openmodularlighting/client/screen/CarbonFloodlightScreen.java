package pellaren.openmodularlighting.client.screen;

import net.minecraft.client.resources.I18n;

import pellaren.openmodularlighting.menu.CarbonFloodlightMenu;

/** The screen of the Carbon Arc Floodlight's menu: its fuel slot, the player inventory and the burn ticks left. */
public class CarbonFloodlightScreen extends FloodlightScreen<CarbonFloodlightMenu> {

    public CarbonFloodlightScreen(final CarbonFloodlightMenu menu) {
        super(menu, "container.openmodularlighting.carbon_floodlight");
    }

    @Override
    protected String valueLine() {
        // The ticks left come from the menu's synced value and fill the key's one argument.
        return I18n.func_135052_a("gui.openmodularlighting.burn_time", menu.getTicksRemaining());
    }
}
