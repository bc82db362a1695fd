/*
 * Swaps a block's look for another block when the model data holds a BlockState under
 * CompatBlockEntity.RENDER_DATA. camo() reads that state and model() looks up its baked model.
 * getRenderTypes reports the union of the camouflage model's layers and the wrapped model's own
 * layers. getQuads is then asked once per reported layer and fills each layer from whichever model
 * declares it. Without camouflage data both overrides defer unchanged to the wrapped model.
 */
package pellaren.openmodularlighting.client.platform.forge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;

import pellaren.openmodularlighting.compat.CompatBlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Camouflage model for Forge: when camouflaged, renders the camouflage block's
 * model plus only those quads of the wrapped model that have tint index 1.
 */
public final class ForgeCamoModel extends BakedModelWrapper<BakedModel> {
    public ForgeCamoModel(BakedModel original) {
        super(original);
    }

    @Override
    @NotNull
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @NotNull RandomSource rand,
            @NotNull ModelData data, @Nullable RenderType renderType) {
        BlockState camo = camo(data);
        if (camo == null) {
            return super.getQuads(state, side, rand, data, renderType);
        }
        List<BakedQuad> quads = new ArrayList<>();
        BakedModel camoModel = model(camo);
        // A null render type means every layer is being asked for at once, so the camouflage quads
        // are always added. Otherwise they are added only in layers the camouflage model itself
        // lists, which matches the union that getRenderTypes returned.
        if (renderType == null || camoModel.getRenderTypes(camo, rand, ModelData.EMPTY).contains(renderType)) {
            quads.addAll(camoModel.getQuads(camo, side, rand, ModelData.EMPTY, renderType));
        }
        // With no block state the wrapped model's render types cannot be queried here, so none of
        // its quads are kept. For each kept layer, only quads whose m_111305_ value is exactly 1
        // survive.
        if (state != null && (renderType == null || super.getRenderTypes(state, rand, data).contains(renderType))) {
            for (BakedQuad quad : super.getQuads(state, side, rand, data, renderType)) {
                if (quad.m_111305_() == 1) {
                    quads.add(quad);
                }
            }
        }
        return quads;
    }

    @Override
    @NotNull
    public ChunkRenderTypeSet getRenderTypes(@NotNull BlockState state, @NotNull RandomSource rand,
            @NotNull ModelData data) {
        BlockState camo = camo(data);
        ChunkRenderTypeSet own = super.getRenderTypes(state, rand, data);
        return camo == null ? own
                : ChunkRenderTypeSet.union(model(camo).getRenderTypes(camo, rand, ModelData.EMPTY), own);
    }

    @Nullable
    private static BlockState camo(ModelData data) {
        // A missing entry, or any value that is not a BlockState, counts as no camouflage.
        return data.get(CompatBlockEntity.RENDER_DATA) instanceof BlockState camo ? camo : null;
    }

    private static BakedModel model(BlockState camo) {
        // The model is looked up again on every call; nothing is cached in this class.
        return Minecraft.m_91087_().m_91289_().m_110910_(camo);
    }
}
