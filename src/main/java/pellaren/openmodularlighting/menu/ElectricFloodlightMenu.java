/*
 * Menu for the Electric Floodlight that exposes two long values, stored energy and capacity, taken
 * from the light's ElectricPower store and read back through the shared FloodlightMenu value slots
 * by index.
 */
package pellaren.openmodularlighting.menu;

import net.minecraft.entity.player.InventoryPlayer;

import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.energy.ElectricPower;

/**
 * Electric Floodlight menu — synced stored energy and capacity.
 */
public class ElectricFloodlightMenu extends FloodlightMenu {

    /**
     * The suppliers are handed to the superclass in the same order as these indexes: stored amount
     * at 0, capacity at 1.
     */
    private static final int DATA_ENERGY = 0;
    private static final int DATA_CAPACITY = 1;

    public ElectricFloodlightMenu(InventoryPlayer playerInventory, FloodlightBlockEntity light,
                                  ElectricPower power) {
        // Each lambda calls power.store() on every read, so the values reflect the store when
        // read, not when the menu was built.
        super(playerInventory, light,
                () -> power.store().getAmount(),
                () -> power.store().getCapacity());
    }

    /**
     * Stored energy.
     */
    public long getEnergy() {
        return value(DATA_ENERGY);
    }

    /**
     * Maximum energy capacity.
     */
    public long getCapacity() {
        return value(DATA_CAPACITY);
    }
}
