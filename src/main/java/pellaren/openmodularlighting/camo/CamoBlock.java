package pellaren.openmodularlighting.camo;

import net.minecraft.block.state.IBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;

/**
 * A block that can render a disguise.
 */
public interface CamoBlock {

    /**
     * The disguise the block renders, carried as an unlisted property.
     */
    IUnlistedProperty<IBlockState> CAMO = new CamoProperty();

    /**
     * The unlisted property holding the disguise state.
     */
    final class CamoProperty implements IUnlistedProperty<IBlockState> {
        /**
         * Private, so CAMO is the only instance.
         */
        private CamoProperty() {
        }

        @Override
        public String getName() {
            return "camo";
        }

        @Override
        public boolean isValid(IBlockState value) {
            // Every state is accepted here; CamoRules is applied when a disguise is read from NBT.
            return true;
        }

        @Override
        public Class<IBlockState> getType() {
            return IBlockState.class;
        }

        @Override
        public String valueToString(IBlockState value) {
            return value.toString();
        }
    }
}
