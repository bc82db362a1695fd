/*
 * Recipe condition that passes when BlockEnabledCondition.anyEnabled accepts its list of block
 * names. The nested serializer maps the condition to and from a JSON object that holds a "blocks"
 * string array. The condition and its serializer both report BlockEnabledCondition.ID, so the two
 * share one id.
 */
package pellaren.openmodularlighting.platform.forge;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import pellaren.openmodularlighting.compat.BlockEnabledCondition;

/** Forge recipe condition delegating to the shared block enabled check. */
public record ForgeBlockEnabledCondition(List<String> blocks) implements ICondition {
    /**
     * write and read mirror each other and keep list order. For example, blocks [a, b] is written
     * as {"blocks":["a","b"]} and read back as [a, b].
     */
    public static final IConditionSerializer<ForgeBlockEnabledCondition> SERIALIZER =
            new IConditionSerializer<>() {
                @Override
                public void write(JsonObject json, ForgeBlockEnabledCondition condition) {
                    JsonArray array = new JsonArray();
                    condition.blocks().forEach(array::add);
                    json.add("blocks", array);
                }

                @Override
                public ForgeBlockEnabledCondition read(JsonObject json) {
                    List<String> blocks = new ArrayList<>();
                    // GsonHelper.m_13933_ supplies the "blocks" member. getAsString is called on
                    // every element, so an element that is a JSON object makes reading throw.
                    for (JsonElement element : GsonHelper.m_13933_(json, "blocks")) {
                        blocks.add(element.getAsString());
                    }
                    return new ForgeBlockEnabledCondition(blocks);
                }

                @Override
                public ResourceLocation getID() {
                    return BlockEnabledCondition.ID;
                }
            };

    @Override
    public ResourceLocation getID() {
        return BlockEnabledCondition.ID;
    }

    @Override
    public boolean test(IContext context) {
        // The Forge context is ignored; the outcome depends only on the stored names and the
        // shared check.
        return BlockEnabledCondition.anyEnabled(blocks);
    }
}
