package pellaren.openmodularlighting.client.camo;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.camo.CamoBlock;

/** Recognises camouflage-capable fixture models so only those get wrapped. */
public final class CamoModels {
    /** Tint index of the fixture model's lamp quads. */
    public static final int LAMP_TINT_INDEX = 1;

    private static final String INVENTORY = "inventory";

    private CamoModels() {
    }

    /** True for a non-inventory model variant of this mod whose block is a {@link CamoBlock}. */
    public static boolean isCamoModel(final ModelResourceLocation id) {
        // Inventory variants are never wrapped, and models from other namespaces are rejected
        // before any registry lookup.
        if (!id.func_110624_b().equals("openmodularlighting") || INVENTORY.equals(id.func_177518_c())) {
            return false;
        }
        // The model path must match a block registry name. A path that names no CamoBlock leaves
        // the model unwrapped.
        final Block block = ForgeRegistries.BLOCKS.getValue(OML.id(id.func_110623_a()));
        return block instanceof CamoBlock;
    }
}
