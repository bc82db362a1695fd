/*
 * Generates the mod's recipes and ties nearly all of them to block-enable conditions. method_10419
 * supplies a Saver lambda that wraps the output in a FabricBlockEnabledCondition when block names
 * are given, and that picks either the builder's default id or an OML.id filename. generate then
 * runs one helper per light family, and each helper builds its recipe builders and hands them to
 * that Saver. Intermediate parts share the condition of every block that needs them, and only
 * LIGHTPROOF_GLASS is saved with no condition.
 */
package pellaren.openmodularlighting.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2447;
import net.minecraft.class_2450;
import net.minecraft.class_2454;
import net.minecraft.class_3489;
import net.minecraft.class_5797;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.compat.CommonTags;
import pellaren.openmodularlighting.platform.fabric.FabricBlockEnabledCondition;
import pellaren.openmodularlighting.registry.ModItems;

import org.jetbrains.annotations.Nullable;

public class OMLRecipeProvider extends FabricRecipeProvider {
    /**
     * These are the five blocks whose recipes take ModItems.LIGHT_BULB: the electric and UV
     * floodlights, the small fluorescent light, the grow light and the cube light. The filament
     * and bulb recipes are tied to all five, so these parts stay craftable while any one of the
     * five is enabled.
     */
    private static final String[] BULB_USERS = new String[]{
            "electric_floodlight",
            "small_fluorescent_light",
            "uv_floodlight",
            "grow_light",
            "cube_light",
    };
    /**
     * The dissolver, mantle, lantern and floodlight recipes in carbonFloodlight all share this one
     * tie, because the first three are used only in the carbon chain.
     */
    private static final String CARBON = "carbon_floodlight";

    public OMLRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    @Override
    public void method_10419(class_8790 output) {
        // Every recipe passes through this one lambda. For example, the raw filament recipe
        // arrives with blocks = BULB_USERS and id = null, so target becomes the output wrapped by
        // withConditions and method_10431 saves it. The square-to-small fluorescent recipe arrives
        // with an id, so method_17972 saves it under
        // OML.id("small_fluorescent_light_from_square").
        generate((builder, id, blocks) -> {
            // A one-element condition array is built for each recipe. When blocks is null, the
            // plain output is used and the recipe is unconditional.
            class_8790 target = blocks == null
                    ? output
                    : withConditions(output, new ResourceCondition[]{FabricBlockEnabledCondition.of(blocks)});
            if (id == null) {
                builder.method_10431(target);
            } else {
                builder.method_17972(target, OML.id(id));
            }
        });
    }

    // Saves a recipe that is only loaded while one of the given blocks is enabled; null blocks means always
    @FunctionalInterface
    private interface Saver {
        /**
         * A null filename selects the builder's default id, and a null tiedBlocks selects the
         * output with no condition, as handled in method_10419.
         */
        void saveAs(class_5797 builder, @Nullable String filename, String[] tiedBlocks);

        /**
         * Varargs accepts either a single block name or an existing array such as BULB_USERS.
         */
        default void save(class_5797 builder, String... tiedBlocks) {
            saveAs(builder, null, tiedBlocks);
        }

        default void saveAlways(class_5797 builder) {
            saveAs(builder, null, null);
        }
    }

    /**
     * Each helper saves its recipes independently, so this order only sets the sequence in which
     * they reach the saver.
     */
    private void generate(Saver save) {
        bulb(save);
        electricFloodlight(save);
        carbonFloodlight(save);
        uvFloodlight(save);
        fluorescentLights(save);
        cubeLight(save);
        growLight(save);
        lightproofGlass(save);
    }

    /**
     * Builds the chain toward LIGHT_BULB in three steps: a shaped RAW_FILAMENT recipe, a
     * class_2454 recipe that turns it into GLOWING_FILAMENT, and then the bulb itself. All three
     * are tied to BULB_USERS.
     */
    private void bulb(Saver save) {
        save.save(
                class_2447.method_10437(class_7800.field_40642, ModItems.RAW_FILAMENT)
                        .method_10439(" L ")
                        .method_10439("RGR")
                        .method_10439(" L ")
                        .method_10434('L', class_1802.field_8601)
                        .method_10433('R', CommonTags.REDSTONE_DUSTS)
                        .method_10433('G', CommonTags.GOLD_INGOTS)
                        .method_10429("has_glowstone_dust", method_10426(class_1802.field_8601)),
                BULB_USERS
        );
        save.save(
                class_2454.method_17802(class_1856.method_8091(new class_1935[]{ModItems.RAW_FILAMENT}), class_7800.field_40642, ModItems.GLOWING_FILAMENT, 0.1F, 200)
                        .method_10469("has_raw_filament", method_10426(ModItems.RAW_FILAMENT)),
                BULB_USERS
        );
        // Its has_glowing_filament criterion is keyed to the previous recipe's output, so each
        // step of the chain follows from the one before it.
        save.save(
                class_2447.method_10437(class_7800.field_40642, ModItems.LIGHT_BULB)
                        .method_10439(" G ")
                        .method_10439("GFG")
                        .method_10439(" I ")
                        .method_10433('G', CommonTags.GLASS_PANES)
                        .method_10434('F', ModItems.GLOWING_FILAMENT)
                        .method_10433('I', CommonTags.IRON_INGOTS)
                        .method_10429("has_glowing_filament", method_10426(ModItems.GLOWING_FILAMENT)),
                BULB_USERS
        );
    }

    /**
     * Uses the shared floodlight layout with LIGHT_BULB as the lamp, tied only to its own block
     * name.
     */
    private void electricFloodlight(Saver save) {
        save.save(
                floodlight(ModItems.ELECTRIC_FLOODLIGHT, ModItems.LIGHT_BULB, class_1802.field_8280),
                "electric_floodlight"
        );
    }

    private void carbonFloodlight(Saver save) {
        // A single array is reused for all four saves below and passed straight through save's
        // varargs.
        String[] carbon = new String[]{CARBON};
        save.save(
                class_2447.method_10437(class_7800.field_40642, ModItems.CARBON_DISSOLVER)
                        .method_10439("GRG")
                        .method_10439("IGI")
                        .method_10433('G', CommonTags.GLASS_PANES)
                        .method_10433('R', CommonTags.REDSTONE_DUSTS)
                        .method_10433('I', CommonTags.IRON_INGOTS)
                        .method_10429("has_redstone", method_10420(CommonTags.REDSTONE_DUSTS)),
                carbon
        );
        save.save(
                class_2447.method_10437(class_7800.field_40642, ModItems.MANTLE)
                        .method_10439("SSS")
                        .method_10439("SRS")
                        .method_10439("SSS")
                        .method_10434('S', class_1802.field_8276)
                        .method_10433('R', CommonTags.REDSTONE_DUSTS)
                        .method_10429("has_string", method_10426(class_1802.field_8276)),
                carbon
        );
        save.save(
                class_2447.method_10437(class_7800.field_40642, ModItems.CARBON_LANTERN)
                        .method_10439(" G ")
                        .method_10439("GMG")
                        .method_10439("DFI")
                        .method_10433('G', CommonTags.GLASS_PANES)
                        .method_10434('M', ModItems.MANTLE)
                        .method_10434('D', ModItems.CARBON_DISSOLVER)
                        .method_10434('F', class_1802.field_8884)
                        .method_10433('I', CommonTags.IRON_INGOTS)
                        .method_10429("has_mantle", method_10426(ModItems.MANTLE)),
                carbon
        );
        // Same floodlight layout, with CARBON_LANTERN as the lamp in place of LIGHT_BULB.
        save.save(
                floodlight(ModItems.CARBON_FLOODLIGHT, ModItems.CARBON_LANTERN, class_1802.field_8280),
                carbon
        );
    }

    /**
     * Same layout and lamp as the electric floodlight; only the glass argument differs.
     */
    private void uvFloodlight(Saver save) {
        save.save(
                floodlight(ModItems.UV_FLOODLIGHT, ModItems.LIGHT_BULB, class_1802.field_8410),
                "uv_floodlight"
        );
    }

    private void fluorescentLights(Saver save) {
        // All three recipes below share this one name, including the square light's recipe,
        // because the square light is made only from the small light.
        String fluorescent = "small_fluorescent_light";
        save.save(
                class_2447.method_10436(class_7800.field_40636, ModItems.SMALL_FLUORESCENT_LIGHT, 2)
                        .method_10439(" G ")
                        .method_10439("GBG")
                        .method_10439("III")
                        .method_10434('G', class_1802.field_8280)
                        .method_10434('B', ModItems.LIGHT_BULB)
                        .method_10433('I', CommonTags.IRON_INGOTS)
                        .method_10429("has_light_bulb", method_10426(ModItems.LIGHT_BULB)),
                fluorescent
        );
        // Together with the next recipe, this lets the small and square lights convert into each
        // other through class_2450 recipes.
        save.save(
                class_2450.method_10447(class_7800.field_40636, ModItems.SQUARE_FLUORESCENT_LIGHT)
                        .method_10454(ModItems.SMALL_FLUORESCENT_LIGHT)
                        .method_10442("has_small_fluorescent_light", method_10426(ModItems.SMALL_FLUORESCENT_LIGHT)),
                fluorescent
        );
        // This recipe and the shaped recipe above both yield SMALL_FLUORESCENT_LIGHT and would
        // share the default id taken from the result, so this one gets an explicit filename.
        save.saveAs(
                class_2450.method_10447(class_7800.field_40636, ModItems.SMALL_FLUORESCENT_LIGHT)
                        .method_10454(ModItems.SQUARE_FLUORESCENT_LIGHT)
                        .method_10442("has_square_fluorescent_light", method_10426(ModItems.SQUARE_FLUORESCENT_LIGHT)),
                "small_fluorescent_light_from_square", new String[]{fluorescent}
        );
    }

    private void cubeLight(Saver save) {
        save.save(
                class_2447.method_10437(class_7800.field_40636, ModItems.CUBE_LIGHT)
                        .method_10439("GGG")
                        .method_10439("GBG")
                        .method_10439("III")
                        .method_10434('G', class_1802.field_8280)
                        .method_10434('B', ModItems.LIGHT_BULB)
                        .method_10433('I', CommonTags.IRON_INGOTS)
                        .method_10429("has_light_bulb", method_10426(ModItems.LIGHT_BULB)),
                "cube_light"
        );
    }

    private void growLight(Saver save) {
        save.save(
                class_2447.method_10437(class_7800.field_40636, ModItems.GROW_LIGHT)
                        .method_10439("III")
                        .method_10439("CBC")
                        .method_10439("GGG")
                        .method_10433('I', CommonTags.IRON_INGOTS)
                        .method_10434('C', class_1802.field_20412)
                        .method_10434('B', ModItems.LIGHT_BULB)
                        .method_10434('G', class_1802.field_8770)
                        .method_10429("has_light_bulb", method_10426(ModItems.LIGHT_BULB)),
                "grow_light"
        );
    }

    /**
     * The only recipe saved through saveAlways, so it reaches the plain output with no
     * FabricBlockEnabledCondition.
     */
    private void lightproofGlass(Saver save) {
        save.saveAlways(
                class_2450.method_10447(class_7800.field_40634, ModItems.LIGHTPROOF_GLASS)
                        .method_10454(class_1802.field_8410)
                        .method_10446(class_3489.field_17487)
                        .method_10442("has_black_stained_glass", method_10426(class_1802.field_8410))
        );
    }

    /**
     * Shared 3x3 layout for the three floodlights. The lamp B sits in the centre, the glass G sits
     * at the right of the middle row, iron ingots fill the top, bottom and left middles, and
     * class_1802.field_20412 fills the corners. The has_lamp criterion always follows the lamp
     * argument.
     */
    private static class_2447 floodlight(class_1935 result, class_1935 lamp, class_1935 glass) {
        return class_2447.method_10437(class_7800.field_40636, result)
                .method_10439("CIC")
                .method_10439("IBG")
                .method_10439("CIC")
                .method_10434('C', class_1802.field_20412)
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('B', lamp)
                .method_10434('G', glass)
                .method_10429("has_lamp", method_10426(lamp));
    }
}
