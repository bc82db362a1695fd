// Stand-in for Minecraft 1.12.2 / Forge: the vanilla blocks the mod uses, registered in ForgeRegistries.BLOCKS, only the members the mod calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBreakable;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class Blocks {

    /** AIR */
    public static final Block field_150350_a = register("air", new BlockAir() { });
    /** STONE */
    public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e));
    /** GLASS: full, not opaque, lets light through. */
    public static final Block field_150359_w = register("glass", new BlockBreakable(Material.field_151592_s, false) { });
    /** WOOL */
    public static final Block field_150325_L = register("wool", new Block(Material.field_151580_n));
    /** WHEAT: a crop. */
    public static final BlockCrops field_150464_aj = register("wheat", new BlockCrops());

    private static <T extends Block> T register(String name, T block) {
        block.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
