// Stand-in for Minecraft 1.12.2 / Forge: the vanilla items the mod uses, registered in ForgeRegistries.ITEMS, only the members the mod calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class Items {

    /** AIR: the item of an empty stack. */
    public static final Item field_190931_a = blockItem(Blocks.field_150350_a);
    /** STICK */
    public static final Item field_151055_y = register("stick", new Item());
    /** COAL */
    public static final Item field_151044_h = register("coal", new Item());
    /** BUCKET (empty) */
    public static final Item field_151133_ar = register("bucket", new Item().func_77625_d(16));
    /** LAVA_BUCKET: leaves an empty bucket when burnt. */
    public static final Item field_151129_at = register("lava_bucket", new Item() {
        @Override
        public ItemStack getContainerItem(ItemStack stack) {
            return new ItemStack(field_151133_ar);
        }
    }.func_77625_d(1));
    /** DYE: the colour by damage, {@code EnumDyeColor.getDyeDamage()}. */
    public static final Item field_151100_aR = register("dye", new Item());

    static {
        // The items of the vanilla blocks, which have no field here (Item.getItemFromBlock finds them).
        blockItem(Blocks.field_150348_b);
        blockItem(Blocks.field_150359_w);
        blockItem(Blocks.field_150325_L);
    }

    private static Item blockItem(Block block) {
        return register(block.getRegistryName().func_110623_a(), new ItemBlock(block));
    }

    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
