/*
 * Entry point for Fabric data generation. onInitializeDataGenerator adds the tag, loot, recipe and
 * damage-type providers to one pack through constructor references. buildRegistry binds
 * ModDamageTypes.UV_LIGHT to the value from uvLight() under class_7924.field_42534, which
 * OMLDamageTypeProvider later reads back.
 */
package pellaren.openmodularlighting.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7877;
import net.minecraft.class_7924;

import pellaren.openmodularlighting.registry.ModDamageTypes;

public class OMLDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        FabricDataGenerator.Pack pack = generator.createPack();
        pack.addProvider(OMLBlockTagProvider::new);
        pack.addProvider(OMLBlockLootProvider::new);
        pack.addProvider(OMLRecipeProvider::new);
        pack.addProvider(OMLDamageTypeProvider::new);
    }

    @Override
    public void buildRegistry(class_7877 builder) {
        // The key and value are bound here so the generated lookup holds the UV_LIGHT entry that
        // OMLDamageTypeProvider copies out.
        builder.method_46777(class_7924.field_42534, context ->
                context.method_46838(ModDamageTypes.UV_LIGHT, ModDamageTypes.uvLight())
        );
    }
}
