/*
 * Checks how a floodlight's camo block state is kept along three paths: a save and load into a
 * fresh electric floodlight, the client world linked to the scene, and the extended block state
 * used for rendering. Stone passes all three, while glass, air and the mod's own cube light are
 * each set and come back as null.
 */
package pellaren.openmodularlighting.camo;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.property.IExtendedBlockState;

import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.blockentity.ElectricFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.registry.ModBlocks;

class CamoTest {

    /**
     * Round-trips the light through an NBTTagCompound into a new ElectricFloodlightBlockEntity, so
     * only what the saved data carries survives; the copy is electric whatever kind the source is.
     */
    private static FloodlightBlockEntity saveAndLoad(FloodlightBlockEntity light) {
        FloodlightBlockEntity copy = new ElectricFloodlightBlockEntity();
        copy.func_145839_a(light.func_189515_b(new NBTTagCompound()));
        return copy;
    }

    /** An accepted camo is saved, synced and carried by the extended state; a refused one is dropped when read. */
    @Test
    void camoSavedSyncedAndFiltered() {
        Scene scene = new Scene();
        World client = new World(true);
        // Linking the client world lets a change on the server light show up on the client's block
        // entity straight away; the asserts on onClient run without any tick.
        scene.world.linkClient(client);
        BlockPos pos = new BlockPos(0, 64, 3);
        FloodlightBlockEntity light = scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, pos, EnumFacing.UP);
        FloodlightBlockEntity onClient = (FloodlightBlockEntity) client.func_175625_s(pos);
        IBlockState stone = Blocks.field_150348_b.func_176223_P();

        light.setCamo(stone);
        assertSame(stone, saveAndLoad(light).getCamo());
        assertSame(stone, onClient.getCamo());
        IBlockState state = scene.world.func_180495_p(pos);
        IBlockState extended = state.func_177230_c().getExtendedState(state, scene.world, pos);
        assertSame(stone, ((IExtendedBlockState) extended).getValue(CamoBlock.CAMO));

        for (IBlockState refused : new IBlockState[]{Blocks.field_150359_w.func_176223_P(),
                Blocks.field_150350_a.func_176223_P(), ModBlocks.CUBE_LIGHT.func_176223_P()}) {
            // Each refused state is set right after an earlier camo, the first time stone, so null
            // here also shows that a refused camo clears the previous one instead of leaving it in
            // place.
            light.setCamo(refused);
            assertNull(saveAndLoad(light).getCamo());
            assertNull(onClient.getCamo());
        }
    }
}
