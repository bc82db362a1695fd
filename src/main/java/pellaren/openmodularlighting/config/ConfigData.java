package pellaren.openmodularlighting.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The mod's settings as they are kept in {@code openmodularlighting.json};
 * a field missing from the file keeps its default.
 */
public final class ConfigData {

    /**
     * Each listed block starts enabled. These ids must match the ids isEnabled is asked with.
     */
    private static final String[] BLOCKS = {"electric_floodlight", "carbon_floodlight", "uv_floodlight",
            "small_fluorescent_light", "square_fluorescent_light", "grow_light", "cube_light", "lightproof_glass"};

    public General general = new General();

    /** Whether each block is enabled, by block id; a block not listed is enabled. */
    public Map<String, Boolean> enabled = new LinkedHashMap<>();

    /**
     * A file whose enabled map lists only some ids replaces this whole map, so the missing ids
     * read as null and count as enabled.
     */
    public ConfigData() {
        for (String block : BLOCKS) {
            enabled.put(block, true);
        }
    }

    /** Whether the block with this id is enabled. */
    public boolean isEnabled(String blockId) {
        // Missing or true counts as enabled; only an explicit false disables.
        return !Boolean.FALSE.equals(enabled.get(blockId));
    }

    /** The lamps' numbers. Energy usages are per tick. */
    public static final class General {
        /** Electric floodlight energy per tick, before the beam mode's factor. */
        public int energyUsage = 5;
        public int energyUsageCubeLight = 2;
        public int energyUsageGrowLight = 3;
        /** Fluorescent panels. */
        public int energyUsageSmallFloodlight = 1;
        public int energyUsageUVFloodlight = 5;
        public int rangeStraightFloodlight = 64;
        public int rangeConeFloodlight = 32;
        public int rangeUVFloodlight = 8;
        /** Ticks a floodlight waits before it switches on. */
        public int timeoutFloodlights = 20;
        /** Whether lit UV lights are drawn. */
        public boolean uvLightRendered = true;
        /** Damage a lit UV light does each second. */
        public double damageUVFloodlight = 2.0;
        /** Percent of a fuel's furnace burn time the carbon floodlight burns it. */
        public int carbonTime = 100;
        /** At most this many ticks between two growth attempts of a grow light. */
        public int chanceGrowLight = 200;
    }
}
