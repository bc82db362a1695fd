package pellaren.openmodularlighting.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Pushes OML's content into the registries: the block and item registry
 * callbacks. Block entities are registered together with the blocks.
 */
public final class Registration {

    private Registration() {
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // Blocks are registered in ModBlocks.ALL order.
        for (Block block : ModBlocks.ALL) {
            event.getRegistry().register(block);
        }
        // Tile entities are registered inside the block event, so they are registered once per
        // block registry event.
        ModBlockEntities.register();
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Only the items listed in ModItems.ALL are registered. Reading ModItems here initialises
        // every item constant.
        for (Item item : ModItems.ALL) {
            event.getRegistry().register(item);
        }
    }
}
