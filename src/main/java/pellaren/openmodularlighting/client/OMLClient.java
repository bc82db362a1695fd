/*
 * Client setup shared by every loader. init registers the packet receivers, and registerScreens
 * passes each floodlight menu type with its screen constructor to a registrar supplied by the
 * loader. appendTooltip adds a translated hint to floodlight block items that carry block entity
 * data.
 */
package pellaren.openmodularlighting.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import pellaren.openmodularlighting.block.FloodlightBlock;
import pellaren.openmodularlighting.client.network.ClientPacketHandlers;
import pellaren.openmodularlighting.client.screen.CarbonFloodlightScreen;
import pellaren.openmodularlighting.client.screen.ElectricFloodlightScreen;
import pellaren.openmodularlighting.compat.VersionCompat;
import pellaren.openmodularlighting.registry.ModMenus;

/** The shared part of client init, called from the loader entrypoint. */
@Environment(EnvType.CLIENT)
public final class OMLClient {

    private OMLClient() {
    }

    /**
     * Must run after ClientPlatform.install, because handler registration goes through
     * ClientPlatform.network(), which throws IllegalStateException before then.
     */
    public static void init() {
        ClientPacketHandlers.init();
    }

    public static void registerScreens(ScreenRegistrar registrar) {
        registrar.register(ModMenus.ELECTRIC_FLOODLIGHT, ElectricFloodlightScreen::new);
        registrar.register(ModMenus.CARBON_FLOODLIGHT, CarbonFloodlightScreen::new);
    }

    /** Tooltip hint on floodlight items that carry block entity data. */
    public static void appendTooltip(class_1799 stack, class_1836 flag, List<class_2561> lines) {
        // All three checks must pass: a block item, a FloodlightBlock, and block entity data on
        // the stack; otherwise lines is left unchanged.
        if (stack.method_7909() instanceof class_1747 blockItem
                && blockItem.method_7711() instanceof FloodlightBlock
                && VersionCompat.hasBlockEntityData(stack)) {
            lines.add(class_2561.method_43471("tooltip.openmodularlighting.configured"));
        }
    }
}
