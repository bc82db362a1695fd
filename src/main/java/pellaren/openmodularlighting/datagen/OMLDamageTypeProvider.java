/*
 * Exports damage types by copying every entry in the lookup's class_7924.field_42534 registry into
 * the provider's entries. OMLDataGenerator.buildRegistry puts the UV_LIGHT damage type into that
 * registry.
 */
package pellaren.openmodularlighting.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

import org.jetbrains.annotations.NotNull;

public class OMLDamageTypeProvider extends FabricDynamicRegistryProvider {
    public OMLDamageTypeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    @Override
    protected void configure(class_7225.class_7874 registries, Entries entries) {
        entries.addAll(registries.method_46762(class_7924.field_42534));
    }

    @Override
    public @NotNull String method_10321() {
        // Fixed label returned for this provider, independent of its contents.
        return "Damage types";
    }
}
