/*
 * Grow light panel that is always placed facing DOWN whichever side was clicked, with one
 * full-width box 3 pixels deep turned to match its facing. It places a GrowLightBlockEntity and is
 * configurable: a configuring click cycles the grow mode and tells the player the new mode.
 */
package pellaren.openmodularlighting.block;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.GrowLightBlockEntity;

/**
 * The grow light panel, always placed facing down.
 */
public class GrowLightBlock extends PanelLightBlock {

    private static final Map<EnumFacing, AxisAlignedBB> SHAPES =
            PanelShapes.of(0, 0, 0, 16, 3, 16);

    public GrowLightBlock() {
        // The default state faces DOWN too, matching what placement returns.
        func_180632_j(func_176223_P().func_177226_a(FACING, EnumFacing.DOWN));
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing,
                                     float hitX, float hitY, float hitZ, int meta,
                                     EntityLivingBase placer) {
        // The clicked face, hit point and placer are all ignored, so every placement ends up
        // facing DOWN.
        return func_176223_P().func_177226_a(FACING, EnumFacing.DOWN);
    }

    @Override
    protected AxisAlignedBB panelShape(IBlockState state) {
        return SHAPES.get(state.func_177229_b(FACING));
    }

    @Override
    protected FloodlightBlockEntity createLight() {
        return new GrowLightBlockEntity();
    }

    @Override
    protected boolean hasConfiguration() {
        return true;
    }

    @Override
    protected void configure(World world, BlockPos pos, IBlockState state,
                             EntityPlayer player, FloodlightBlockEntity light) {
        // Tiles other than grow lights are ignored, and modeKey is read after cycleMode so the
        // message shows the mode now in effect.
        if (!(light instanceof GrowLightBlockEntity)) {
            return;
        }
        GrowLightBlockEntity grow = (GrowLightBlockEntity) light;
        grow.cycleMode();
        sendMode(player, grow.modeKey());
    }
}
