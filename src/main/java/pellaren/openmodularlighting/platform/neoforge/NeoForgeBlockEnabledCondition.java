/*
 * Condition that NeoForge evaluates for recipes, passing when BlockEnabledCondition.anyEnabled
 * reports any of the listed block names enabled; the loader's context is not consulted. The map
 * codec reads and writes the names as a string list under the "blocks" key, and codec() hands that
 * codec back to the loader.
 */
package pellaren.openmodularlighting.platform.neoforge;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.neoforged.neoforge.common.conditions.ICondition;

import pellaren.openmodularlighting.compat.BlockEnabledCondition;

/**
 * The NeoForge form of the compat-block condition.
 */
public record NeoForgeBlockEnabledCondition(List<String> blocks) implements ICondition {

    public static final MapCodec<NeoForgeBlockEnabledCondition> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.STRING.listOf().fieldOf("blocks")
                            .forGetter(NeoForgeBlockEnabledCondition::blocks)
            ).apply(instance, NeoForgeBlockEnabledCondition::new));

    @Override
    public boolean test(ICondition.IContext context) {
        return BlockEnabledCondition.anyEnabled(blocks);
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
