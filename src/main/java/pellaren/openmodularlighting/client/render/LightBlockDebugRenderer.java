/*
 * Draws a wireframe box for each light block entity near the camera on every world-render pass in
 * which the debug tool is held. render checks isHoldingDebugTool, works out the camera position
 * for the partial tick, sets GL state and scans the chunks around the camera. drawChunk keeps
 * light block entities within RANGE blocks, and drawBox picks each box's colour from its lit state
 * and UV type.
 */
package pellaren.openmodularlighting.client.render;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

import pellaren.openmodularlighting.block.LightBlock;
import pellaren.openmodularlighting.blockentity.LightBlockEntity;
import pellaren.openmodularlighting.blockentity.UvLightBlockEntity;
import pellaren.openmodularlighting.registry.ModItems;

/**
 * Draws light blocks near the camera as wireframe boxes while the debug tool is held.
 * Lit blocks are drawn brighter than unlit ones; UV lights are drawn purple, others yellow.
 */
public final class LightBlockDebugRenderer {
    /**
     * RANGE limits boxes by distance from the camera, while CHUNK_RANGE is how many chunks are
     * scanned on each side of the camera's chunk; 5 gives an 11 by 11 square.
     */
    private static final int RANGE = 64;
    private static final int CHUNK_RANGE = 5;
    private static final float UNLIT_BRIGHTNESS = 0.45f;
    private static final double INSET = 0.002;
    private static final float LINE_WIDTH = 2f;

    private LightBlockDebugRenderer() {
    }

    public static boolean isHoldingDebugTool() {
        final EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // Either of the two held stacks checked may carry the tool; with no player it returns
        // false.
        return player != null && (player.func_184614_ca().func_77973_b() == ModItems.LIGHT_DEBUG_TOOL
                || player.func_184592_cb().func_77973_b() == ModItems.LIGHT_DEBUG_TOOL);
    }

    public static void render(final float partialTicks) {
        if (!isHoldingDebugTool()) {
            return;
        }
        final Minecraft minecraft = Minecraft.func_71410_x();
        final WorldClient world = minecraft.field_71441_e;
        final Entity camera = minecraft.func_175606_aa();
        if (world == null || camera == null) {
            return;
        }

        // Each coordinate blends two camera position fields by partialTicks, e.g. 10 and 11 at
        // 0.25 give 10.25.
        final double x = camera.field_70142_S + (camera.field_70165_t - camera.field_70142_S) * partialTicks;
        final double y = camera.field_70137_T + (camera.field_70163_u - camera.field_70137_T) * partialTicks;
        final double z = camera.field_70136_U + (camera.field_70161_v - camera.field_70136_U) * partialTicks;

        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_187441_d(LINE_WIDTH);
        GlStateManager.func_179090_x();
        // func_179132_a gets false here and true again after the loop, so this change lasts only
        // while the boxes are drawn.
        GlStateManager.func_179132_a(false);

        // Walk the tile entities of the loaded chunks around the camera.
        final int centerX = (int) Math.floor(x) >> 4;
        final int centerZ = (int) Math.floor(z) >> 4;
        for (int chunkX = centerX - CHUNK_RANGE; chunkX <= centerX + CHUNK_RANGE; chunkX++) {
            for (int chunkZ = centerZ - CHUNK_RANGE; chunkZ <= centerZ + CHUNK_RANGE; chunkZ++) {
                final Chunk chunk = world.func_72863_F().func_186026_b(chunkX, chunkZ);
                if (chunk != null) {
                    drawChunk(chunk, x, y, z);
                }
            }
        }

        GlStateManager.func_179132_a(true);
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    private static void drawChunk(final Chunk chunk, final double x, final double y, final double z) {
        final double rangeSq = (double) RANGE * RANGE;
        for (final TileEntity tile : chunk.func_177434_r().values()) {
            // The check compares against RANGE squared, 64 × 64 = 4096.
            if (tile instanceof LightBlockEntity && tile.func_174877_v().func_177957_d(x, y, z) <= rangeSq) {
                drawBox((LightBlockEntity) tile, x, y, z);
            }
        }
    }

    private static void drawBox(final LightBlockEntity light, final double x, final double y, final double z) {
        final BlockPos pos = light.func_174877_v();
        final IBlockState state = light.func_145831_w().func_180495_p(pos);
        // LIT is read only after confirming the block is a LightBlock; any other state counts as
        // unlit.
        final boolean lit = state.func_177230_c() instanceof LightBlock && state.func_177229_b(LightBlock.LIT);
        final boolean uv = light instanceof UvLightBlockEntity;
        final float brightness = lit ? 1f : UNLIT_BRIGHTNESS;

        final AxisAlignedBB box = new AxisAlignedBB(pos).func_186662_g(-INSET).func_72317_d(-x, -y, -z);
        // Colours are (b, b, 0) for non-UV lights and (b, 0, b) for UV, where b is 1 when lit or
        // 0.45 when unlit, at full alpha.
        RenderGlobal.func_189697_a(box, brightness, uv ? 0f : brightness, uv ? brightness : 0f, 1f);
    }
}
