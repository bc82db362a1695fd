/*
 * Creates every OML block once, as a static constant, and names each one as it is built through
 * named(), which sets both its registry name and its translation key from one short path id. The
 * two fluorescent fixtures share a class and differ only by the constructor flag, true for small
 * and false for square. Two unmodifiable lists group the constants: LIGHT_SOURCES holds the
 * FloodlightBlock subset, leaving out the phantom light, UV light and lightproof glass, while ALL
 * holds all ten in the order Registration registers them. Statics initialise in textual order, so
 * both lists sit below the constants they reference.
 */
package pellaren.openmodularlighting.registry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.block.CarbonFloodlightBlock;
import pellaren.openmodularlighting.block.CubeLightBlock;
import pellaren.openmodularlighting.block.ElectricFloodlightBlock;
import pellaren.openmodularlighting.block.FloodlightBlock;
import pellaren.openmodularlighting.block.FluorescentLightBlock;
import pellaren.openmodularlighting.block.GrowLightBlock;
import pellaren.openmodularlighting.block.LightproofGlassBlock;
import pellaren.openmodularlighting.block.PhantomLightBlock;
import pellaren.openmodularlighting.block.UvFloodlightBlock;
import pellaren.openmodularlighting.block.UvLightBlock;

/**
 * The blocks of OpenModularLighting.
 */
public final class ModBlocks {

    /**
     * The phantom light.
     */
    public static final PhantomLightBlock PHANTOM_LIGHT =
            named("phantom_light", new PhantomLightBlock());

    /**
     * The UV light.
     */
    public static final UvLightBlock UV_LIGHT =
            named("uv_light", new UvLightBlock());

    /**
     * The Electric Floodlight.
     */
    public static final ElectricFloodlightBlock ELECTRIC_FLOODLIGHT =
            named("electric_floodlight", new ElectricFloodlightBlock());

    /**
     * The Carbon Arc Floodlight.
     */
    public static final CarbonFloodlightBlock CARBON_FLOODLIGHT =
            named("carbon_floodlight", new CarbonFloodlightBlock());

    /**
     * The UV Floodlight.
     */
    public static final UvFloodlightBlock UV_FLOODLIGHT =
            named("uv_floodlight", new UvFloodlightBlock());

    /**
     * The small fluorescent fixture.
     */
    public static final FluorescentLightBlock SMALL_FLUORESCENT_LIGHT =
            named("small_fluorescent_light", new FluorescentLightBlock(true));

    /**
     * The square fluorescent fixture.
     */
    public static final FluorescentLightBlock SQUARE_FLUORESCENT_LIGHT =
            named("square_fluorescent_light", new FluorescentLightBlock(false));

    /**
     * The grow light.
     */
    public static final GrowLightBlock GROW_LIGHT =
            named("grow_light", new GrowLightBlock());

    /**
     * The cube light.
     */
    public static final CubeLightBlock CUBE_LIGHT =
            named("cube_light", new CubeLightBlock());

    /**
     * The lightproof glass block.
     */
    public static final LightproofGlassBlock LIGHTPROOF_GLASS =
            named("lightproof_glass", new LightproofGlassBlock());

    /**
     * Every light-producing {@link FloodlightBlock}.
     */
    public static final List<FloodlightBlock> LIGHT_SOURCES = Collections.unmodifiableList(Arrays.asList(
            ELECTRIC_FLOODLIGHT, CARBON_FLOODLIGHT, UV_FLOODLIGHT,
            SMALL_FLUORESCENT_LIGHT, SQUARE_FLUORESCENT_LIGHT, GROW_LIGHT, CUBE_LIGHT));

    /**
     * Every OML block, in registration order.
     */
    public static final List<Block> ALL = Collections.unmodifiableList(Arrays.asList(
            PHANTOM_LIGHT, UV_LIGHT, ELECTRIC_FLOODLIGHT, CARBON_FLOODLIGHT,
            UV_FLOODLIGHT, SMALL_FLUORESCENT_LIGHT, SQUARE_FLUORESCENT_LIGHT,
            GROW_LIGHT, CUBE_LIGHT, LIGHTPROOF_GLASS));

    /**
     * Only static members live here, so the class is never instantiated.
     */
    private ModBlocks() {
    }

    /**
     * Sets the registry name and translation key of a block and returns it.
     */
    private static <T extends Block> T named(String pathId, T block) {
        // ModItems.blockItem reads this registry name back and requires it to be non-null, so a
        // block must pass through named before its item is built.
        block.setRegistryName(OML.id(pathId));
        // The translation key is the mod prefix plus the path id, so "lightproof_glass" gives
        // "openmodularlighting.lightproof_glass".
        block.func_149663_c("openmodularlighting." + pathId);
        // Returning the same instance typed as T lets each constant keep its concrete type, such
        // as PhantomLightBlock, without a cast.
        return block;
    }
}
