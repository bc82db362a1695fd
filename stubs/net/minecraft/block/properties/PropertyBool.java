// Stand-in for Minecraft 1.12.2 / Forge: a true/false block state property, only the members the mod calls.
package net.minecraft.block.properties;

import java.util.Arrays;

public class PropertyBool extends PropertyHelper<Boolean> {

    protected PropertyBool(String name) {
        super(name, Boolean.class, Arrays.asList(false, true));
    }

    /** create */
    public static PropertyBool func_177716_a(String name) {
        return new PropertyBool(name);
    }
}
