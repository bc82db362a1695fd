package pellaren.openmodularlighting.client.camo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.property.IExtendedBlockState;

import pellaren.openmodularlighting.camo.CamoBlock;

/**
 * Wraps a fixture model so it renders like the block camouflaged onto it.
 *
 * <p>The camo is read from the block's unlisted {@link CamoBlock#CAMO} property. When one is
 * set, the camo block's quads are drawn on the layers it renders in, and only the original
 * model's lamp quads (tint index 1) are kept on the CUTOUT layer.
 */
public final class CamoModel implements IBakedModel {
    private final IBakedModel original;

    public CamoModel(final IBakedModel original) {
        this.original = original;
    }

    /**
     * This is called once per render layer. The fixture's own quads appear only on CUTOUT or with
     * no layer set, so they are never drawn twice across layers.
     */
    @Override
    public List<BakedQuad> func_188616_a(@Nullable final IBlockState state, @Nullable final EnumFacing side, final long rand) {
        final BlockRenderLayer layer = MinecraftForgeClient.getRenderLayer();
        // With no render layer set, everything is drawn.
        final boolean lampLayer = layer == null || layer == BlockRenderLayer.CUTOUT;
        final IBlockState camo = camo(state);
        if (camo == null) {
            return lampLayer ? original.func_188616_a(state, side, rand) : Collections.emptyList();
        }

        // A fresh list is built, so neither model's quad list is modified.
        final List<BakedQuad> quads = new ArrayList<>();
        // The camouflaged block's quads, on the layers that block renders in.
        if (layer == null || camo.func_177230_c().canRenderInLayer(camo, layer)) {
            // The camo model is asked with the camo's state, not the fixture's, and with the same
            // side and seed.
            quads.addAll(model(camo).func_188616_a(camo, side, rand));
        }
        // Of the original model, only the lamp quads (tint index 1) are kept.
        if (lampLayer) {
            for (final BakedQuad quad : original.func_188616_a(state, side, rand)) {
                if (quad.func_178211_c() == CamoModels.LAMP_TINT_INDEX) {
                    quads.add(quad);
                }
            }
        }
        return quads;
    }

    @Nullable
    private static IBlockState camo(@Nullable final IBlockState state) {
        // A state that is not extended carries no camo, so the bare fixture model is used.
        return state instanceof IExtendedBlockState ? ((IExtendedBlockState) state).getValue(CamoBlock.CAMO) : null;
    }

    private static IBakedModel model(final IBlockState camo) {
        // The camo's model is looked up from the block renderer dispatcher on every call, not
        // cached.
        return Minecraft.func_71410_x().func_175602_ab().func_184389_a(camo);
    }

    @Override
    public boolean func_177555_b() {
        return original.func_177555_b();
    }

    /* Ambient occlusion follows the camo when one is set. */

    @Override
    public boolean isAmbientOcclusion(final IBlockState state) {
        final IBlockState camo = camo(state);
        return camo == null ? original.isAmbientOcclusion(state) : model(camo).isAmbientOcclusion(camo);
    }

    @Override
    public boolean func_177556_c() {
        return original.func_177556_c();
    }

    /**
     * This model's quads are always used, never a built-in renderer.
     */
    public boolean func_188618_c() {
        return false;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return original.func_177554_e();
    }

    @Override
    public ItemCameraTransforms func_177552_f() {
        return original.func_177552_f();
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return original.func_188617_f();
    }
}
