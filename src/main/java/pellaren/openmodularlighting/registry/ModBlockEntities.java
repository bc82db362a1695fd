/*
 * Registers each OML tile entity class under a namespaced id during block registration. The public
 * method lists each class with its id, and the private overload builds the id with OML.id and
 * hands the pair to the game registry. Registration.registerBlocks calls this right after the
 * blocks themselves are registered.
 */
package pellaren.openmodularlighting.registry;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.GameRegistry;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.blockentity.CarbonFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.CubeLightBlockEntity;
import pellaren.openmodularlighting.blockentity.ElectricFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.FluorescentLightBlockEntity;
import pellaren.openmodularlighting.blockentity.GrowLightBlockEntity;
import pellaren.openmodularlighting.blockentity.PhantomLightBlockEntity;
import pellaren.openmodularlighting.blockentity.UvFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.UvLightBlockEntity;

/**
 * Registers OML's block entities.
 */
public final class ModBlockEntities {

    private ModBlockEntities() {
    }

    /**
     * Registers every OML TileEntity against its id.
     */
    public static void register() {
        // Saved tile entities are keyed by these ids, so renaming one stops existing blocks in
        // saved worlds from loading their tile entity; each id must also be unique within this
        // list.
        register("phantom_light", PhantomLightBlockEntity.class);
        register("uv_light", UvLightBlockEntity.class);
        register("electric_floodlight", ElectricFloodlightBlockEntity.class);
        register("carbon_floodlight", CarbonFloodlightBlockEntity.class);
        register("uv_floodlight", UvFloodlightBlockEntity.class);
        register("fluorescent_light", FluorescentLightBlockEntity.class);
        register("grow_light", GrowLightBlockEntity.class);
        register("cube_light", CubeLightBlockEntity.class);
    }

    private static void register(String pathId, Class<? extends TileEntity> type) {
        // Pairs the class with the id built by OML.id from the short path name, so "grow_light"
        // becomes an id in the mod's namespace.
        GameRegistry.registerTileEntity(type, OML.id(pathId));
    }
}
