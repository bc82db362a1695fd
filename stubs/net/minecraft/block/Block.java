// Stand-in for Minecraft 1.12.2 / Forge: a block type with its defaults (a full opaque cube) and the Forge hooks, only the members the mod calls.
package net.minecraft.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {

    /** FULL_BLOCK_AABB */
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    /** NULL_AABB: no collision. */
    @Nullable
    public static final AxisAlignedBB field_185506_k = null;

    /** blockState: the container of this block's states. */
    protected final BlockStateContainer field_176227_L;
    /** lightOpacity: 255 for full blocks, else 0, unless set. */
    protected int field_149786_r;

    private final Material material;
    private IBlockState defaultState;

    public Block(Material material) {
        this.material = material;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
        this.field_149786_r = defaultState.func_185914_p() ? 255 : 0;
    }

    // ---- setup ----

    /** setHardness: nothing here mines blocks, so only taken. */
    public Block func_149711_c(float hardness) {
        return this;
    }

    /** setLightOpacity, 0-255. */
    public Block func_149713_g(int opacity) {
        field_149786_r = opacity;
        return this;
    }

    /** setSoundType: nothing here plays sounds, so only taken. */
    protected Block func_149672_a(SoundType sound) {
        return this;
    }

    /** setCreativeTab: there is no creative inventory here, so only taken. */
    public Block func_149647_a(CreativeTabs tab) {
        return this;
    }

    /** setUnlocalizedName: block names are not shown anywhere here, so only taken. */
    public Block func_149663_c(String name) {
        return this;
    }

    // ---- states ----

    /** createBlockState: no properties by default. */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty<?>[0]);
    }

    /** getDefaultState */
    public final IBlockState func_176223_P() {
        return defaultState;
    }

    /** setDefaultState */
    protected final void func_180632_j(IBlockState state) {
        defaultState = state;
    }

    /** getStateFromMeta */
    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    /** getMetaFromState */
    public int func_176201_c(IBlockState state) {
        // Always 0 here; Minecraft throws for a block with properties unless it overrides this.
        return 0;
    }

    /** getActualState: the state with the values read from the world around it. */
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    /** Forge: the state with unlisted values, for rendering. */
    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    /** getStateForPlacement */
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
                                     int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    // ---- shape, light and rendering ----

    /** getMaterial */
    public Material func_149688_o(IBlockState state) {
        return material;
    }

    /** Forge: air is whatever has the AIR material. */
    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185904_a() == Material.field_151579_a;
    }

    /** isOpaqueCube */
    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    /** isFullCube */
    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    /** causesSuffocation */
    public boolean func_176214_u(IBlockState state) {
        return func_149686_d(state);
    }

    /** getBoundingBox, block-local 0..1. */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185505_j;
    }

    /** getCollisionBoundingBox, block-local; null for none. */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return func_185496_a(state, world, pos);
    }

    /** canCollideCheck: whether the block can be targeted. */
    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return true;
    }

    /** isReplaceable: whether placing another block may replace it. */
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        // Always false here, even for air; Minecraft asks the material, and air's is replaceable.
        return false;
    }

    /** Forge: the light given off, 0-15; none unless a block overrides it. */
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        return 0;
    }

    /** Forge: the light taken away, 0-255. */
    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_149786_r;
    }

    /** Forge: whether mobs may spawn on top; on full blocks. */
    public boolean canCreatureSpawn(IBlockState state, IBlockAccess world, BlockPos pos,
                                    EntityLiving.SpawnPlacementType type) {
        return func_149686_d(state);
    }

    /** getRenderType */
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    /** getBlockLayer */
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    /** Forge: canRenderInLayer, the block layer by default. */
    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) {
        return func_180664_k() == layer;
    }

    /** shouldSideBeRendered: unless an opaque cube covers that side. */
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return !world.func_180495_p(pos.func_177972_a(side)).func_185914_p();
    }

    // ---- tile entities ----

    /** Forge */
    public boolean hasTileEntity(IBlockState state) {
        return false;
    }

    /** Forge */
    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return null;
    }

    // ---- world events ----

    /** onBlockAdded: the block was just set in the world (server). */
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    /** neighborChanged */
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos) {
    }

    /** updateTick: a scheduled update is due. */
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    /** breakBlock: the block is being replaced; the tile entity is still there. Forge's base removes it. */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state)) {
            world.func_175713_t(pos);
        }
    }

    // ---- drops ----

    /** damageDropped: the metadata of the dropped item. */
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    /** Forge: adds what breaking the block drops. */
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Item item = Item.func_150898_a(this);
        if (item != Items.field_190931_a) {
            drops.add(new ItemStack(item, 1, func_180651_a(state)));
        }
    }

    /** dropBlockAsItem: spawns the drops of {@link #getDrops} in the world. */
    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        // No Forge harvest-drops event or drop chance here, unlike Minecraft's.
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, fortune);
        for (ItemStack drop : drops) {
            func_180635_a(world, pos, drop);
        }
    }

    /** spawnAsEntity: an item entity in the middle of the block (server). */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // Always at the exact centre, with no doTileDrops check or pickup delay; Minecraft
        // scatters the item randomly within the block.
        if (!world.field_72995_K && !stack.func_190926_b()) {
            world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
                    pos.func_177952_p() + 0.5D, stack));
        }
    }

    /** Forge: a player breaks the block; it is set to air. */
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // Sets air at once; Forge first calls onBlockHarvested.
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** harvestBlock: a player's break drops the block's items. */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state,
                              @Nullable TileEntity tile, ItemStack tool) {
        // The tool is ignored: fortune 0, no silk touch, stat or exhaustion, unlike Minecraft.
        func_176226_b(world, pos, state, 0);
    }
}
