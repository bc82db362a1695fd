package pellaren.openmodularlighting.camo;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;

/**
 * Rules for which block states may serve as disguises, and conversion between
 * disguises and items.
 */
public final class CamoRules {
    /**
     * Holds only static methods.
     */
    private CamoRules() {
    }

    /**
     * Whether a state may serve as a disguise: not air, no block entity,
     * rendered as a model, opaque and a full cube.
     */
    public static boolean isValidDisguise(IBlockState state) {
        Block block = state.func_177230_c();
        // Air and any block with a block entity are rejected first.
        if (state.func_185904_a() == Material.field_151579_a
                || block.hasTileEntity(state)) {
            return false;
        }
        if (state.func_185901_i() != EnumBlockRenderType.MODEL) {
            return false;
        }
        // Both conditions must hold: a full cube that is not opaque is rejected, and so is an
        // opaque state that is not a full cube.
        return state.func_185914_p() && state.func_185917_h();
    }

    /**
     * The disguise an item stack stands for.
     *
     * @return the block state of the stack's block item, or {@code null} when
     * the stack is empty, not a block item, or not a valid disguise
     */
    @Nullable
    public static IBlockState disguiseFor(ItemStack stack) {
        // Empty stacks and items without a block give no disguise.
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemBlock)) {
            return null;
        }
        ItemBlock item = (ItemBlock) stack.func_77973_b();
        // The stack's damage value is mapped through the item to a metadata value, then to a state
        // of its block.
        IBlockState state = item.func_179223_d().func_176203_a(item.func_77647_b(stack.func_77960_j()));
        return isValidDisguise(state) ? state : null;
    }

    /**
     * The item stack for a disguise.
     *
     * @return a single item of the disguise's block, or the empty stack when
     * there is no disguise or the block has no item
     */
    public static ItemStack itemFor(@Nullable IBlockState camo) {
        if (camo == null) {
            return ItemStack.field_190927_a;
        }
        Item item = Item.func_150898_a(camo.func_177230_c());
        // A block with no item gives the empty stack, not a stack of air.
        return item == Items.field_190931_a ? ItemStack.field_190927_a
                : new ItemStack(item, 1, camo.func_177230_c().func_180651_a(camo));
    }
}
