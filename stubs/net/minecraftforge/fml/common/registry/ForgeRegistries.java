// Stand-in for Minecraft 1.12.2 / Forge: the block and item registries, only the members the mod calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class ForgeRegistries {
    /** Filled by the {@code RegistryEvent.Register<Block>} handlers (and the vanilla blocks). */
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
    /** Filled by the {@code RegistryEvent.Register<Item>} handlers (and the vanilla items). */
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
}
