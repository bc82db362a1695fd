/*
 * Generates the block loot tables by passing each block in ModBlocks.LIGHT_SOURCES, then
 * LIGHTPROOF_GLASS, to the same inherited method_46025, so every one of these blocks gets one
 * uniform loot entry.
 */
package pellaren.openmodularlighting.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;

import pellaren.openmodularlighting.registry.ModBlocks;

/**
 * Built by OMLDataGenerator through a constructor reference, which supplies the output and the
 * registry lookup future.
 */
public class OMLBlockLootProvider extends FabricBlockLootTableProvider {
    public OMLBlockLootProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    @Override
    public void method_10379() {
        ModBlocks.LIGHT_SOURCES.forEach(this::method_46025);
        method_46025(ModBlocks.LIGHTPROOF_GLASS);
    }
}
