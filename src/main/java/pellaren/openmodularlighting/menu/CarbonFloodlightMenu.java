package pellaren.openmodularlighting.menu;

import net.minecraft.entity.player.InventoryPlayer;

import pellaren.openmodularlighting.blockentity.CarbonFloodlightBlockEntity;

/**
 * Carbon Arc Floodlight menu — one synced value, the remaining burn ticks.
 */
public class CarbonFloodlightMenu extends FloodlightMenu {

    /**
     * Index of the single supplier passed to super, so value(0) reads the burn ticks.
     */
    private static final int DATA_TICKS_REMAINING = 0;

    public CarbonFloodlightMenu(InventoryPlayer playerInventory, CarbonFloodlightBlockEntity light) {
        // The only synced value is the remaining burn ticks, read through DATA_TICKS_REMAINING.
        super(playerInventory, light, light::getTicksRemaining);
    }

    /**
     * Remaining burn ticks.
     */
    public long getTicksRemaining() {
        return value(DATA_TICKS_REMAINING);
    }
}
