/*
 * Wraps a block's baked model so that, when the model data carries a BlockState under
 * CompatBlockEntity.RENDER_DATA, that camouflage block's model supplies the quads, render types
 * and ambient-occlusion choice in place of the wrapped model. The wrapped model's quads with tint
 * index 1 are still added after the camouflage quads, so they draw over it. Each override first
 * resolves the camouflage through camo() and falls back to the wrapped model when it is null.
 * Otherwise it fetches the camouflage model from the client's block renderer and always queries it
 * with empty model data.
 */
package pellaren.openmodularlighting.client.platform.neoforge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.common.util.TriState;

import pellaren.openmodularlighting.compat.CompatBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Renders the camouflaged block's model for the camouflage layer and the
 * frame's tint-flagged quads.
 */
public final class NeoForgeCamoModel extends BakedModelWrapper<BakedModel> {

    public NeoForgeCamoModel(BakedModel original) {
        super(original);
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand,
                                    ModelData data, @Nullable RenderType renderType) {
        BlockState camo = camo(data);
        if (camo == null) {
            return super.getQuads(state, side, rand, data, renderType);
        }
        List<BakedQuad> quads = new ArrayList<>();
        BakedModel camoModel = model(camo);
        // A null render type asks for every layer at once. Otherwise the camouflage quads are
        // added only in a layer the camouflage model renders in, so a solid camouflage contributes
        // nothing when the translucent layer is requested.
        if (renderType == null || camoModel.getRenderTypes(camo, rand, ModelData.EMPTY).contains(renderType)) {
            quads.addAll(camoModel.getQuads(camo, side, rand, ModelData.EMPTY, renderType));
        }
        // Keep the wrapped model's quads with tint index 1 on top of the camouflage.
        if (state != null && (renderType == null
                || super.getRenderTypes(state, rand, data).contains(renderType))) {
            // Only tint-index-1 quads survive; every other quad of the wrapped model is dropped
            // while a camouflage is present.
            for (BakedQuad quad : super.getQuads(state, side, rand, data, renderType)) {
                if (quad.getTintIndex() == 1) {
                    quads.add(quad);
                }
            }
        }
        return quads;
    }

    @Override
    public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
        BlockState camo = camo(data);
        ChunkRenderTypeSet own = super.getRenderTypes(state, rand, data);
        // The union makes the chunk renderer request every layer either model needs; without the
        // wrapped model's own set, its tint-1 quads in a layer the camouflage lacks would never be
        // asked for.
        return camo == null ? own
                : ChunkRenderTypeSet.union(model(camo).getRenderTypes(camo, rand, ModelData.EMPTY), own);
    }

    @Override
    public TriState useAmbientOcclusion(BlockState state, ModelData data, RenderType renderType) {
        BlockState camo = camo(data);
        return camo == null ? super.useAmbientOcclusion(state, data, renderType)
                : model(camo).useAmbientOcclusion(camo, ModelData.EMPTY, renderType);
    }

    @Nullable
    private static BlockState camo(ModelData data) {
        // A missing entry or any value that is not a BlockState counts as no camouflage.
        return data.get(CompatBlockEntity.RENDER_DATA) instanceof BlockState camo ? camo : null;
    }

    private static BakedModel model(BlockState camo) {
        return Minecraft.getInstance().getBlockRenderer().getBlockModel(camo);
    }
}
