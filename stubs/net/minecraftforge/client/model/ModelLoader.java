// Stand-in for Minecraft 1.12.2 / Forge: Forge's model loader, recording the custom item models and state mappers, only the members the mod calls.
package net.minecraftforge.client.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Object, ModelResourceLocation> CUSTOM_MODELS = new HashMap<>();
    private static final Map<Block, StateMap> CUSTOM_STATE_MAPPERS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        CUSTOM_MODELS.put(Arrays.asList(item, metadata), model);
    }

    public static void setCustomStateMapper(Block block, StateMap mapper) {
        CUSTOM_STATE_MAPPERS.put(block, mapper);
    }

    /** Stand-in: the model set for an item's metadata, or null. */
    @Nullable
    public static ModelResourceLocation customModel(Item item, int metadata) {
        return CUSTOM_MODELS.get(Arrays.asList(item, metadata));
    }

    /** Stand-in: the state mapper set for a block, or null. */
    @Nullable
    public static StateMap customStateMapper(Block block) {
        return CUSTOM_STATE_MAPPERS.get(block);
    }
}
