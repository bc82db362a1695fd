package pellaren.openmodularlighting.registry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

import pellaren.openmodularlighting.compat.BlockEnabledCondition;

/**
 * OpenModularLighting's smelting recipe ({@code raw_filament → glowing_filament}).
 * <p>
 * Registered only when at least one bulb-using block is enabled.
 */
public final class ModRecipes {

    /**
     * The experience granted when a raw filament smelts into a glowing filament.
     */
    private static final float FILAMENT_XP = 0.1f;

    /**
     * The bulb-using OML block ids whose enable settings gate the recipes.
     */
    public static final List<String> BULB_USERS = Collections.unmodifiableList(Arrays.asList(
            "electric_floodlight", "small_fluorescent_light", "uv_floodlight",
            "grow_light", "cube_light"));

    private ModRecipes() {
    }

    /**
     * Registers the smelting recipes.
     * <p>
     * No-op unless at least one bulb user is enabled.
     */
    public static void registerSmelting() {
        // When every bulb user is disabled, no smelting recipe is added at all. The ids are block
        // path ids that BlockEnabledCondition matches.
        if (BlockEnabledCondition.anyEnabled(BULB_USERS)) {
            // Each smelt turns one raw filament into one glowing filament and grants 0.1
            // experience.
            GameRegistry.addSmelting(ModItems.RAW_FILAMENT,
                    new ItemStack(ModItems.GLOWING_FILAMENT), FILAMENT_XP);
        }
    }
}
