/*
 * Fabric mod entry point: when the loader calls onInitialize, it logs a start message and then
 * runs each subsystem's setup once, in the order written. Network packets and config come first,
 * then block, item, block entity, menu and creative tab registration, then the block condition and
 * interaction callback.
 */
package pellaren.openmodularlighting;

import net.fabricmc.api.ModInitializer;

import pellaren.openmodularlighting.compat.BlockEnabledCondition;
import pellaren.openmodularlighting.compat.InteractiveBlock;
import pellaren.openmodularlighting.config.OMLConfig;
import pellaren.openmodularlighting.network.OMLPackets;
import pellaren.openmodularlighting.registry.ModBlockEntities;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.registry.ModCreativeTabs;
import pellaren.openmodularlighting.registry.ModItems;
import pellaren.openmodularlighting.registry.ModMenus;

public class OpenModularLighting implements ModInitializer {

    @Override
    public void onInitialize() {
        OML.LOGGER.info("Initializing Open Modular Lighting");
        OMLPackets.init();
        OMLConfig.init();
        ModBlocks.init();
        ModItems.init();
        ModBlockEntities.init();
        ModMenus.init();
        ModCreativeTabs.init();
        // The condition and callback are registered only after every registry init above has run.
        BlockEnabledCondition.register();
        InteractiveBlock.registerCallback();
    }
}
