package pellaren.openmodularlighting.client.platform.fabric;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_324;
import net.minecraft.class_4696;
import net.minecraft.class_5819;

import pellaren.openmodularlighting.client.camo.CamoModels;

import org.jetbrains.annotations.Nullable;

/**
 * Renders a floodlight disguised as another block (camo mode).
 * <p>
 * A model-loading plugin wraps every camo model in this {@link ForwardingBakedModel}. When the block
 * entity supplies a camo state, that state's model is emitted with its blend mode and block tint adapted,
 * followed by only those floodlight quads whose tint index is 1.
 */
@Environment(EnvType.CLIENT)
public final class FabricCamoModel extends ForwardingBakedModel {

    public FabricCamoModel(class_1087 wrapped) {
        this.wrapped = wrapped;
    }

    /** Registers the plugin that wraps every camo block model. Call once at client init. */
    public static void register() {
        ModelLoadingPlugin.register(plugin ->
                plugin.modifyModelAfterBake().register((model, context) -> {
                    // Prefer the top-level id's comp_2875 identifier and fall back to the resource
                    // id when there is no top-level id.
                    class_1091 topLevel = context.topLevelId();
                    return wrap(model, topLevel != null ? topLevel.comp_2875() : context.resourceId());
                }));
    }

    /**
     * Only models CamoModels identifies as camo are wrapped; all others pass through unchanged.
     */
    private static class_1087 wrap(class_1087 model, @Nullable class_2960 id) {
        return CamoModels.isCamoModel(id) ? new FabricCamoModel(model) : model;
    }

    @Override
    public boolean isVanillaAdapter() {
        return false; // force the block-face path so our quad transform is honoured
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos,
                               Supplier<class_5819> randomSupplier, RenderContext context) {
        // With no camo render data, the floodlight renders exactly as its unwrapped model.
        class_2680 camo = camoAt(blockView, pos);
        if (camo == null) {
            super.emitBlockQuads(blockView, state, pos, randomSupplier, context);
            return;
        }
        class_1087 camoModel = class_310.method_1551().method_1541().method_3349(camo);
        // Emit the camo state's own model in place of the floodlight.
        context.pushTransform(new DisguiseTransform(blockView, pos, camo, class_310.method_1551().method_1505()));
        // The try/finally keeps the transform stack balanced if emitting throws, so no stale
        // transform filters later quads.
        try {
            camoModel.emitBlockQuads(blockView, camo, pos, randomSupplier, context);
        } finally {
            context.popTransform();
        }
        // ...then keep only the floodlight quads with tint index 1.
        context.pushTransform(quad -> quad.colorIndex() == 1);
        // A transform returning false drops the quad, so only the floodlight's tint-index-1 quads
        // are drawn over the disguise.
        try {
            super.emitBlockQuads(blockView, state, pos, randomSupplier, context);
        } finally {
            context.popTransform();
        }
    }

    private static @Nullable class_2680 camoAt(class_1920 blockView, class_2338 pos) {
        // Render data that isn't a block state, including null, means no camo.
        return blockView.getBlockEntityRenderData(pos) instanceof class_2680 camo ? camo : null;
    }

    /**
     * Gives each camo quad the blend mode of the camo state's render layer and bakes the camo state's
     * position-dependent block colour into the vertex colours, then clears the tint index so the tint
     * isn't applied twice.
     */
    @Environment(EnvType.CLIENT)
    private static final class DisguiseTransform implements RenderContext.QuadTransform {
        private final class_1920 view;
        private final class_2338 pos;
        private final class_2680 camo;
        private final class_324 colors;
        /**
         * One finder per transform, reused for every quad; copyFrom reloads it from each quad's
         * own material first.
         */
        private final MaterialFinder finder = RendererAccess.INSTANCE.getRenderer().materialFinder();
        private final BlendMode blendMode;

        private DisguiseTransform(class_1920 view, class_2338 pos, class_2680 camo, class_324 colors) {
            this.view = view;
            this.pos = pos;
            this.camo = camo;
            this.colors = colors;
            // Computed once per transform, since every quad of the camo state shares the same
            // render layer.
            this.blendMode = BlendMode.fromRenderLayer(class_4696.method_23679(camo));
        }

        @Override
        public boolean transform(MutableQuadView quad) {
            quad.material(finder.copyFrom(quad.material()).blendMode(blendMode).find());
            int tintIndex = quad.colorIndex();
            // Tint index -1 marks an untinted quad, which keeps its colours and index.
            if (tintIndex != -1) {
                int tint = colors.method_1697(camo, view, pos, tintIndex);
                // A provider result of -1 leaves the vertex colours as they are, though the index
                // is still cleared.
                if (tint != -1) {
                    for (int vertex = 0; vertex < 4; vertex++) {
                        // Alpha is forced to 0xFF so only RGB is scaled, e.g. vertex 0xFF808080
                        // times tint 0x00FF0000 gives 0xFF800000.
                        quad.color(vertex, multiply(quad.color(vertex), 0xFF000000 | tint));
                    }
                }
                quad.colorIndex(-1);
            }
            return true;
        }

        /** Multiplies two ARGB colours channel-wise (component tinting). */
        private static int multiply(int first, int second) {
            // Integer division truncates, e.g. 128 * 128 / 255 = 64; each channel stays within 0
            // to 255.
            int a = (channel(first, 24) * channel(second, 24)) / 255;
            int r = (channel(first, 16) * channel(second, 16)) / 255;
            int g = (channel(first, 8) * channel(second, 8)) / 255;
            int b = (channel(first, 0) * channel(second, 0)) / 255;
            return (a << 24) | (r << 16) | (g << 8) | b;
        }

        private static int channel(int argb, int shift) {
            // Returns one 8-bit channel; shift 24 is alpha and shift 0 is blue.
            return (argb >>> shift) & 0xFF;
        }
    }
}
