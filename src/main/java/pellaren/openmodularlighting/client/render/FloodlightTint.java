/*
 * Computes the colour multiplier for floodlight fixture blocks. color reads the block entity at
 * the position, defers to the camo block's own colouring for non-lamp tint indices when a camo is
 * set, and otherwise scales the fixture's dye colour by a per-block brightness factor. A missing
 * world, position or floodlight block entity gives white.
 */
package pellaren.openmodularlighting.client.render;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.client.camo.CamoModels;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.world.Worlds;

/**
 * Block colouring of the floodlight fixtures, taken from the fixture's colour and camo.
 */
public final class FloodlightTint {
    /**
     * White, returned whenever no colour can be worked out.
     */
    private static final int NO_TINT = 0xFFFFFF;

    private FloodlightTint() {
    }

    public static int color(final IBlockState state, @Nullable final IBlockAccess world, @Nullable final BlockPos pos, final int tintIndex) {
        if (world == null || pos == null) {
            return NO_TINT;
        }
        final TileEntity tile = Worlds.getTileEntity(world, pos);
        if (!(tile instanceof FloodlightBlockEntity)) {
            return NO_TINT;
        }
        final FloodlightBlockEntity light = (FloodlightBlockEntity) tile;
        final IBlockState camo = light.getCamo();
        // Under a camo, every tint index except the lamp's is coloured like the camo block.
        if (camo != null && tintIndex != CamoModels.LAMP_TINT_INDEX) {
            return Minecraft.func_71410_x().func_184125_al().func_186724_a(camo, world, pos, tintIndex);
        }
        return tint(light.getColor(), brightness(state.func_177230_c()));
    }

    /**
     * Carbon, electric and UV floodlights have their own factors; every other block falls back to
     * 1.21342.
     */
    private static float brightness(final Block block) {
        if (block == ModBlocks.CARBON_FLOODLIGHT) {
            return 1.41531f;
        } else if (block == ModBlocks.ELECTRIC_FLOODLIGHT) {
            return 1.2512f;
        } else if (block == ModBlocks.UV_FLOODLIGHT) {
            return 1.273f;
        }
        return 1.21342f;
    }

    /** Scales the dye's map colour by the brightness, clamping each channel to 255. */
    static int tint(final int color, final float brightness) {
        // Only dye indices 0 to 15 are mapped; anything else, such as -1, gives white.
        if (color < 0 || color > 15) {
            return NO_TINT;
        }
        final int rgb = MapColor.func_193558_a(EnumDyeColor.func_176764_b(color)).field_76291_p;
        // Example: a channel of 200 at brightness 1.41531 gives round(283.06) = 283, clamped to
        // 255; a channel of 100 at 1.2512 gives 125.
        final int r = Math.min(255, Math.round((rgb >> 16 & 0xFF) * brightness));
        final int g = Math.min(255, Math.round((rgb >> 8 & 0xFF) * brightness));
        final int b = Math.min(255, Math.round((rgb & 0xFF) * brightness));
        return r << 16 | g << 8 | b;
    }
}
