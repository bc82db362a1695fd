/*
 * Fills block tags for the lights. PHANTOM_LIGHT and UV_LIGHT each go into two tags, every block
 * in LIGHT_SOURCES goes into a third tag, and every light source except FluorescentLightBlock
 * instances goes into a fourth. Builders are fetched by tag key, so several calls for the same tag
 * add to it rather than replace it.
 */
package pellaren.openmodularlighting.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

import pellaren.openmodularlighting.block.FluorescentLightBlock;
import pellaren.openmodularlighting.registry.ModBlocks;

public class OMLBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public OMLBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    @Override
    protected void method_10514(class_7225.class_7874 registries) {
        for (class_2248 light : List.of(ModBlocks.PHANTOM_LIGHT, ModBlocks.UV_LIGHT)) {
            getOrCreateTagBuilder(class_3481.field_44471).add(light);
            getOrCreateTagBuilder(class_3481.field_44470).add(light);
        }
        // The builder is fetched once, and its add method is then used as the consumer for every
        // element.
        ModBlocks.LIGHT_SOURCES.forEach(getOrCreateTagBuilder(class_3481.field_33715)::add);
        // The test is instanceof, so subclasses of FluorescentLightBlock are left out of this tag
        // as well.
        ModBlocks.LIGHT_SOURCES.stream()
                .filter(block -> !(block instanceof FluorescentLightBlock))
                .forEach(getOrCreateTagBuilder(class_3481.field_33719)::add);
    }
}
