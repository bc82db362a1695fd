package pellaren.openmodularlighting.client.screen;

import net.minecraft.client.resources.I18n;

import pellaren.openmodularlighting.menu.ElectricFloodlightMenu;

/** The screen of an electric lamp's menu: its slot, the player inventory and the stored energy. */
public class ElectricFloodlightScreen extends FloodlightScreen<ElectricFloodlightMenu> {

    public ElectricFloodlightScreen(final ElectricFloodlightMenu menu) {
        super(menu, "container.openmodularlighting.electric_floodlight");
    }

    @Override
    protected String valueLine() {
        // The stored energy comes first and the capacity second, in the order of the key's two
        // arguments.
        return I18n.func_135052_a("gui.openmodularlighting.energy", menu.getEnergy(), menu.getCapacity());
    }
}
