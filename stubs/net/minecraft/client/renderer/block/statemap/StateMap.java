// Stand-in for Minecraft 1.12.2 / Forge: a state mapper that ignores some properties, only the members the mod calls.
package net.minecraft.client.renderer.block.statemap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.properties.IProperty;

public class StateMap {
    private final List<IProperty<?>> ignored;

    private StateMap(List<IProperty<?>> ignored) {
        this.ignored = ignored;
    }

    /** Stand-in: the properties left out of the model variant. */
    public List<IProperty<?>> ignoredProperties() {
        return Collections.unmodifiableList(ignored);
    }

    public static class Builder {
        private IProperty<?>[] ignored = new IProperty<?>[0];

        public Builder func_178442_a(IProperty<?>... properties) {
            ignored = properties;
            return this;
        }

        public StateMap func_178441_a() {
            return new StateMap(Arrays.asList(ignored));
        }
    }
}
