// Stand-in for Minecraft 1.12.2 / Forge: the block model lookup by state, only the members the mod calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;

public class BlockRendererDispatcher {
    private final Map<IBlockState, IBakedModel> models = new HashMap<>();

    /** The model baked for the state (null when none was). */
    public IBakedModel func_184389_a(IBlockState state) {
        // Minecraft gives the missing model, not null.
        return models.get(state);
    }

    /** Stand-in: sets the model a state renders with. */
    public void putModel(IBlockState state, IBakedModel model) {
        models.put(state, model);
    }
}
