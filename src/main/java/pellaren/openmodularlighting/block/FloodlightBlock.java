/*
 * Provides the base block for lamps, whose state holds a FACING direction and a LIT flag packed
 * into four metadata bits. Camouflaged lamps get an extended state, and getExtendedState fills its
 * CAMO value from the lamp's FloodlightBlockEntity. Every state has a block entity, made by the
 * subclass's createLight. When a lamp is broken, the beam's light blocks are removed and the item
 * in slot 0 is dropped. A player's harvest keeps the block until getDrops has put any custom
 * settings on the dropped item.
 */
package pellaren.openmodularlighting.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.property.ExtendedBlockState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.camo.CamoBlock;
import pellaren.openmodularlighting.menu.OMLGuiHandler;
import pellaren.openmodularlighting.world.Worlds;

/**
 * A lamp block: it points along {@link #FACING}, shows {@link #LIT} while on and
 * keeps its state in a {@link FloodlightBlockEntity}.
 */
public abstract class FloodlightBlock extends Block {

    /** The direction the lamp shines in. */
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
    /** Whether the lamp is on. */
    public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");

    /**
     * The item tag key that carries block-entity data on an item stack; getDrops writes the lamp's
     * settings under it.
     */
    private static final String ITEM_DATA = "BlockEntityTag";
    /**
     * A facing index fits in the low three bits (values 0 to 5), so bit 3 holds LIT; a lit
     * south-facing lamp (index 3) has metadata 3 | 8 = 11.
     */
    private static final int LIT_BIT = 8;

    protected FloodlightBlock(Material material) {
        super(material);
        func_149711_c(1.5F);
        // A lamp without placement data faces north and is off.
        func_180632_j(func_176223_P().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(LIT, false));
    }

    /** The block entity of a newly placed lamp. */
    protected abstract FloodlightBlockEntity createLight();

    /** Whether a wrench or stick configures this lamp. */
    protected boolean hasConfiguration() {
        // Returns false by default, and the default configure does nothing; subclasses that take a
        // wrench or stick override both.
        return false;
    }

    /** Applies a wrench or stick to the lamp. */
    protected void configure(World world, BlockPos pos, IBlockState state,
                             EntityPlayer player, FloodlightBlockEntity light) {
    }

    /** Opens the lamp's menu. */
    protected void openMenu(EntityPlayer player, FloodlightBlockEntity light) {
        // Every lamp that keeps this default opens the ELECTRIC menu id, at the lamp's own world
        // and coordinates.
        BlockPos pos = light.func_174877_v();
        player.openGui(OML.instance, OMLGuiHandler.ELECTRIC,
                light.func_145831_w(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /** Tells the player the lamp's mode, e.g. "Mode: Narrow cone". */
    protected void sendMode(EntityPlayer player, String modeKey) {
        player.func_146105_b(new TextComponentTranslation("gui.openmodularlighting.mode")
                .func_150257_a(new TextComponentString(": "))
                .func_150257_a(new TextComponentTranslation(modeKey)), false);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // This runs from the Block constructor; `this instanceof` still sees the subclass there,
        // so only camouflaged lamps get the unlisted CAMO property.
        IProperty<?>[] listed = {FACING, LIT};
        return this instanceof CamoBlock
                ? new ExtendedBlockState(this, listed, new IUnlistedProperty<?>[]{CamoBlock.CAMO})
                : new BlockStateContainer(this, listed);
    }

    @Override
    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Only camouflaged lamps have extended states; for any other lamp the state is returned
        // unchanged.
        if (!(state instanceof IExtendedBlockState)) {
            return state;
        }
        TileEntity tile = Worlds.getTileEntity(world, pos);
        // CAMO is set to null when no FloodlightBlockEntity is found at the position.
        IBlockState camo = tile instanceof FloodlightBlockEntity ? ((FloodlightBlockEntity) tile).getCamo() : null;
        return ((IExtendedBlockState) state).withProperty(CamoBlock.CAMO, camo);
    }

    /** Facing where the placer looks. */
    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing,
                                     float hitX, float hitY, float hitZ, int meta,
                                     EntityLivingBase placer) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_190914_a(pos, placer).func_176734_d());
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Decodes metadata: the low three bits choose the facing and bit 3 sets LIT, so metadata
        // 11 gives index 3 and lit true.
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta & 7))
                .func_177226_a(LIT, (meta & LIT_BIT) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Encodes the state as the inverse of func_176203_a: the facing index OR-ed with LIT_BIT
        // when the lamp is lit.
        return state.func_177229_b(FACING).func_176745_a() | (state.func_177229_b(LIT) ? LIT_BIT : 0);
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    /** A camouflaged lamp also draws in the layers of its camo. */
    @Override
    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) {
        // Lamps that are not camouflaged draw only in the CUTOUT layer that func_180664_k returns.
        return this instanceof CamoBlock || layer == func_180664_k();
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        // Each lamp kind supplies its own block entity through createLight.
        return createLight();
    }

    /** The beam's light blocks and the slot's item go before the block entity does. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        // The light blocks are removed and only the item in slot 0 is dropped, and only when the
        // tile entity is a FloodlightBlockEntity; super runs last, after both steps have used the
        // tile entity.
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof FloodlightBlockEntity) {
            ((FloodlightBlockEntity) tile).removeLights(world);
            func_180635_a(world, pos, ((FloodlightBlockEntity) tile).getInventory().getStackInSlot(0));
        }
        super.func_180663_b(world, pos, state);
    }

    /** The lamp's item, carrying its settings when it has any. */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // The drop is always the lamp's own item, and the data tag is added only when
        // hasCustomSettings is true, so a lamp with default settings drops a plain item.
        ItemStack stack = new ItemStack(this);
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof FloodlightBlockEntity && ((FloodlightBlockEntity) tile).hasCustomSettings()) {
            stack.func_77983_a(ITEM_DATA, ((FloodlightBlockEntity) tile).saveItemData());
        }
        drops.add(stack);
    }

    /** A player's harvest keeps the block entity until the drops are made. */
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // When the block will be harvested, this returns true and leaves the block in place, so
        // getDrops can still read the block entity; otherwise the block is removed at once through
        // super.
        return willHarvest || super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state,
                              @Nullable TileEntity tile, ItemStack tool) {
        super.func_180657_a(world, player, pos, state, tile, tool);
        // Clears the block that removedByPlayer left in place, after super has handled the harvest
        // and its drops.
        world.func_175698_g(pos);
    }
}
