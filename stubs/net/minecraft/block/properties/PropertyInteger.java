// Stand-in for Minecraft 1.12.2 / Forge: an integer range block state property, only the members the mod calls.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer> {

    protected PropertyInteger(String name, List<Integer> values) {
        super(name, Integer.class, values);
    }

    /** create: the values min..max. */
    public static PropertyInteger func_177719_a(String name, int min, int max) {
        // No range check here, unlike Minecraft.
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        return new PropertyInteger(name, values);
    }
}
