package pellaren.openmodularlighting.block;

import net.minecraft.block.material.Material;

import pellaren.openmodularlighting.blockentity.CubeLightBlockEntity;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;

/**
 * The cube light: a full block that lights the blocks around it; its facing
 * does not matter.
 */
public class CubeLightBlock extends FloodlightBlock {

    /**
     * The same material as the panels; which blocks get lit is left to the block entity.
     */
    public CubeLightBlock() {
        super(Material.field_151576_e);
    }

    /**
     * Each placed cube light gets its own CubeLightBlockEntity.
     */
    @Override
    protected FloodlightBlockEntity createLight() {
        return new CubeLightBlockEntity();
    }
}
