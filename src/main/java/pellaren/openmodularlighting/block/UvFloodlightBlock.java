/*
 * UV floodlight block: a camouflageable floodlight that places a UvFloodlightBlockEntity and
 * overrides nothing else from FloodlightBlock.
 */
package pellaren.openmodularlighting.block;

import net.minecraft.block.material.Material;

import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.UvFloodlightBlockEntity;
import pellaren.openmodularlighting.camo.CamoBlock;

/**
 * The UV flood light.
 */
public class UvFloodlightBlock extends FloodlightBlock implements CamoBlock {

    public UvFloodlightBlock() {
        super(Material.field_151576_e);
    }

    @Override
    protected FloodlightBlockEntity createLight() {
        return new UvFloodlightBlockEntity();
    }
}
