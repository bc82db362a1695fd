package pellaren.openmodularlighting.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

import pellaren.openmodularlighting.OML;

/**
 * OpenModularLighting's items.
 * <p>
 * Every block gets an ItemBlock of the same name; the crafting materials are
 * plain Items. Everything is added to {@link ModCreativeTabs#MAIN}.
 */
public final class ModItems {

    // ── Block items ────────────────────────────────────────────────────

    /**
     * The Electric Floodlight item.
     */
    public static final ItemBlock ELECTRIC_FLOODLIGHT = blockItem(ModBlocks.ELECTRIC_FLOODLIGHT);

    /**
     * The Carbon Arc Floodlight item.
     */
    public static final ItemBlock CARBON_FLOODLIGHT = blockItem(ModBlocks.CARBON_FLOODLIGHT);

    /**
     * The UV Floodlight item.
     */
    public static final ItemBlock UV_FLOODLIGHT = blockItem(ModBlocks.UV_FLOODLIGHT);

    /**
     * The small fluorescent fixture item.
     */
    public static final ItemBlock SMALL_FLUORESCENT_LIGHT = blockItem(ModBlocks.SMALL_FLUORESCENT_LIGHT);

    /**
     * The square fluorescent fixture item.
     */
    public static final ItemBlock SQUARE_FLUORESCENT_LIGHT = blockItem(ModBlocks.SQUARE_FLUORESCENT_LIGHT);

    /**
     * The grow light item.
     */
    public static final ItemBlock GROW_LIGHT = blockItem(ModBlocks.GROW_LIGHT);

    /**
     * The cube light item.
     */
    public static final ItemBlock CUBE_LIGHT = blockItem(ModBlocks.CUBE_LIGHT);

    /**
     * The lightproof glass item.
     */
    public static final ItemBlock LIGHTPROOF_GLASS = blockItem(ModBlocks.LIGHTPROOF_GLASS);

    // ── Crafting materials ─────────────────────────────────────────────

    /**
     * Raw filament — smelts into {@link #GLOWING_FILAMENT}.
     */
    public static final Item RAW_FILAMENT = item("raw_filament");

    /**
     * Glowing filament.
     */
    public static final Item GLOWING_FILAMENT = item("glowing_filament");

    /**
     * A light bulb.
     */
    public static final Item LIGHT_BULB = item("light_bulb");

    /**
     * The carbon dissolver.
     */
    public static final Item CARBON_DISSOLVER = item("carbon_dissolver");

    /**
     * A carbon lantern.
     */
    public static final Item CARBON_LANTERN = item("carbon_lantern");

    /**
     * A light mantle.
     */
    public static final Item MANTLE = item("mantle");

    /**
     * The light debug tool.
     */
    public static final Item LIGHT_DEBUG_TOOL = item("light_debug_tool");

    /**
     * The crafting-material items (excludes the block items).
     */
    public static final List<Item> CRAFTING_ITEMS = Collections.unmodifiableList(Arrays.asList(
            RAW_FILAMENT, GLOWING_FILAMENT, LIGHT_BULB, MANTLE,
            CARBON_DISSOLVER, CARBON_LANTERN, LIGHT_DEBUG_TOOL));

    /**
     * Every OML item — the block items, then the crafting materials.
     */
    public static final List<Item> ALL;

    static {
        // This order becomes the registration order in Registration: the block items first, then
        // the crafting materials.
        List<Item> all = new ArrayList<>(Arrays.asList(
                ELECTRIC_FLOODLIGHT, CARBON_FLOODLIGHT, UV_FLOODLIGHT,
                SMALL_FLUORESCENT_LIGHT, SQUARE_FLUORESCENT_LIGHT,
                GROW_LIGHT, CUBE_LIGHT, LIGHTPROOF_GLASS));
        // CRAFTING_ITEMS is already set here, because its initializer comes before this static
        // block in the source.
        all.addAll(CRAFTING_ITEMS);
        ALL = Collections.unmodifiableList(all);
    }

    private ModItems() {
    }

    /**
     * Builds and names a plain crafting-material item.
     */
    private static Item item(String pathId) {
        // This runs during class initialisation. Reading ModCreativeTabs.MAIN initialises that
        // class, which refers back to ModItems only inside a method.
        Item item = new Item();
        item.setRegistryName(OML.id(pathId));
        item.func_77655_b("openmodularlighting." + pathId);
        item.func_77637_a(ModCreativeTabs.MAIN);
        return item;
    }

    /**
     * Builds the ItemBlock for {@code block}, named after its block.
     */
    private static ItemBlock blockItem(Block block) {
        // The item reuses its block's registry name, so the block must already be named.
        // requireNonNull fails fast otherwise, and ModBlocks constants are named when they are
        // created.
        ItemBlock item = new ItemBlock(block);
        item.setRegistryName(Objects.requireNonNull(block.getRegistryName()));
        // The tab is set on the block, because an ItemBlock takes its creative tab from its block.
        block.func_149647_a(ModCreativeTabs.MAIN);
        return item;
    }
}
