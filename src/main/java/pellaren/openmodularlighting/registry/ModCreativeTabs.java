package pellaren.openmodularlighting.registry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * OpenModularLighting's creative tab; its icon is the Electric Floodlight.
 */
public final class ModCreativeTabs {

    /**
     * The OpenModularLighting creative tab.
     */
    public static final CreativeTabs MAIN = new CreativeTabs("openmodularlighting") {
        // ModItems is referenced only inside this method, so building the tab does not force
        // ModItems to initialise first.
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.ELECTRIC_FLOODLIGHT);
        }
    };

    private ModCreativeTabs() {
    }
}
