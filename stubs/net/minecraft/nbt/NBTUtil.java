// Stand-in for Minecraft 1.12.2 / Forge: block states to and from NBT (by registry name and property names), only the members the mod calls.
package net.minecraft.nbt;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class NBTUtil {

    /** readBlockState: air for an unknown block; unknown property values keep the default. */
    public static IBlockState func_190008_d(NBTTagCompound tag) {
        Block block = tag.func_150297_b("Name", 8)
                ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.func_74779_i("Name"))) : null;
        if (block == null) {
            return Blocks.field_150350_a.func_176223_P();
        }
        IBlockState state = block.func_176223_P();
        NBTTagCompound properties = tag.func_74775_l("Properties");
        for (IProperty<?> property : block.func_176223_P().func_177228_b().keySet()) {
            state = withValue(state, property, properties.func_74779_i(property.func_177701_a()));
        }
        return state;
    }

    /** writeBlockState: "Name" and the "Properties" by name. */
    public static NBTTagCompound func_190009_a(NBTTagCompound tag, IBlockState state) {
        tag.func_74778_a("Name", String.valueOf(state.func_177230_c().getRegistryName()));
        if (!state.func_177228_b().isEmpty()) {
            NBTTagCompound properties = new NBTTagCompound();
            for (Map.Entry<IProperty<?>, Comparable<?>> entry : state.func_177228_b().entrySet()) {
                properties.func_74778_a(entry.getKey().func_177701_a(), valueName(entry.getKey(), entry.getValue()));
            }
            tag.func_74782_a("Properties", properties);
        }
        return tag;
    }

    private static <T extends Comparable<T>> IBlockState withValue(IBlockState state, IProperty<T> property, String name) {
        for (T value : property.func_177700_c()) {
            if (property.func_177702_a(value).equals(name)) {
                return state.func_177226_a(property, value);
            }
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value) {
        return property.func_177702_a((T) value);
    }
}
