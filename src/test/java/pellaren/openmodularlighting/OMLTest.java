/*
 * A single smoke test of mod loading. It runs pre-initialisation against a temporary config
 * folder, then checks in turn that the config file was written and that every listed block and
 * item is registered under its own name. It also checks that a placed cube light saves with the
 * mod's id, that the GUI handler is registered and that raw filament smelts into glowing filament.
 */
package pellaren.openmodularlighting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pellaren.openmodularlighting.menu.OMLGuiHandler;
import pellaren.openmodularlighting.registry.ModBlocks;
import pellaren.openmodularlighting.registry.ModItems;

class OMLTest {

    @Test
    void loadingRegistersEverythingTheModUses(@TempDir Path configDir) {
        Scene scene = new Scene();
        // @TempDir gives a fresh empty folder, so the config file can only come from this preInit.
        OML.instance.preInit(new FMLPreInitializationEvent(configDir.toFile()));
        assertTrue(Files.exists(configDir.resolve("openmodularlighting.json")));

        for (Block block : ModBlocks.ALL) {
            // assertSame demands the very instance registered, not merely an equal one.
            assertSame(block, ForgeRegistries.BLOCKS.getValue(block.getRegistryName()));
        }
        for (Item item : ModItems.ALL) {
            assertSame(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
        }
        BlockPos pos = new BlockPos(0, 64, 2);
        // The block entity is written into an empty compound; its id key names the registered
        // type.
        NBTTagCompound saved = scene.place(ModBlocks.CUBE_LIGHT, pos, EnumFacing.UP).func_189515_b(new NBTTagCompound());
        assertEquals("openmodularlighting:cube_light", saved.func_74779_i("id"));
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(OML.instance) instanceof OMLGuiHandler);
        assertSame(ModItems.GLOWING_FILAMENT,
                FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(ModItems.RAW_FILAMENT)).func_77973_b());
    }
}
