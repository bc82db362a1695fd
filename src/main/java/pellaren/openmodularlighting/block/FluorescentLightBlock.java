/*
 * Fluorescent panel block in two sizes chosen at construction. Square panels use one box per
 * facing, while small panels keep a rotated flag in their FluorescentLightBlockEntity.
 * func_176221_a copies that flag into the ROTATED property, and panelShape uses ROTATED with
 * FACING to pick the collision box, so the shape follows the tile. Only small panels are
 * configurable, and configuring toggles the tile's rotated flag.
 */
package pellaren.openmodularlighting.block;

import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.FluorescentLightBlockEntity;
import pellaren.openmodularlighting.world.Worlds;

/**
 * The fluorescent light panel, in a square size and a small one that turns
 * between two orientations.
 */
public class FluorescentLightBlock extends PanelLightBlock {

    /** Whether the small panel is turned along the other horizontal axis. */
    public static final PropertyBool ROTATED = PropertyBool.func_177716_a("rotated");

    /**
     * Boxes are in pixels for an UP-facing panel. SMALL is a strip 16 wide in x and 6 deep in z,
     * from 5 to 11, and 3 high; SMALL_ROTATED swaps x and z.
     */
    private static final Map<EnumFacing, AxisAlignedBB> SQUARE =
            PanelShapes.of(0, 0, 0, 16, 3, 16);
    private static final Map<EnumFacing, AxisAlignedBB> SMALL =
            PanelShapes.of(0, 0, 5, 16, 3, 11);
    private static final Map<EnumFacing, AxisAlignedBB> SMALL_ROTATED =
            PanelShapes.of(5, 0, 0, 11, 3, 16);

    private final boolean small;

    public FluorescentLightBlock(boolean small) {
        this.small = small;
        // ROTATED starts false; the real value comes from the tile whenever the state is resolved.
        func_180632_j(func_176223_P().func_177226_a(ROTATED, false));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING, LIT, ROTATED});
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity tile = Worlds.getTileEntity(world, pos);
        // A square panel, or a position without a FluorescentLightBlockEntity, always resolves to
        // unrotated.
        boolean rotated = small && tile instanceof FluorescentLightBlockEntity
                && ((FluorescentLightBlockEntity) tile).isRotated();
        return state.func_177226_a(ROTATED, rotated);
    }

    @Override
    protected AxisAlignedBB panelShape(IBlockState state) {
        Map<EnumFacing, AxisAlignedBB> shapes = !small ? SQUARE
                : state.func_177229_b(ROTATED) ? SMALL_ROTATED : SMALL;
        return shapes.get(state.func_177229_b(FACING));
    }

    @Override
    protected FloodlightBlockEntity createLight() {
        return new FluorescentLightBlockEntity();
    }

    @Override
    protected boolean hasConfiguration() {
        // Square panels return false, so a wrench or stick on them falls through to color and menu
        // handling.
        return small;
    }

    @Override
    protected void configure(World world, BlockPos pos, IBlockState state,
                             EntityPlayer player, FloodlightBlockEntity light) {
        if (light instanceof FluorescentLightBlockEntity) {
            ((FluorescentLightBlockEntity) light).toggleRotated();
        }
    }
}
