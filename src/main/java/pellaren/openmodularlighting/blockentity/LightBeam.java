/*
 * Tracks which positions one floodlight's beam occupies and keeps the world's light blocks in step
 * with them. recast asks BeamCaster for new positions and leaves the ones that dropped out. It
 * then joins each cast position, keeps only those that joined, and stores the lamp's current shape
 * key. needsRecast compares that stored key with the lamp's live key. switchLights and
 * removeLights act on the stored positions. write and read persist positions together with the key
 * only once a cast has happened.
 */
package pellaren.openmodularlighting.blockentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularlighting.block.LightBlock;
import pellaren.openmodularlighting.core.light.BeamCaster;
import pellaren.openmodularlighting.core.light.ShapeDiff;
import pellaren.openmodularlighting.core.math.Pos;
import pellaren.openmodularlighting.world.LevelLightWorld;
import pellaren.openmodularlighting.world.LightBlocks;
import pellaren.openmodularlighting.world.PosArrays;
import pellaren.openmodularlighting.world.Positions;

/**
 * The light block projection of one lamp, with its incremental recasting.
 */
final class LightBeam {

    private static final String SHAPE = "shape";
    private static final String SHAPE_KEY = "shape_key";

    private final FloodlightBlockEntity light;

    /**
     * The list keeps the joined positions in cast order, and the set mirrors it for covers
     * lookups. setShape always replaces both together.
     */
    private List<BlockPos> shape = Collections.emptyList();
    private Set<BlockPos> shapeSet = Collections.emptySet();
    /**
     * The key is null before the first cast and after removeLights. Because no non-null key array
     * equals null, needsRecast reports true in that state.
     */
    @Nullable
    private int[] shapeKey;

    LightBeam(final FloodlightBlockEntity light) {
        this.light = light;
    }

    /** Whether the shape settings changed since the last cast. */
    boolean needsRecast() {
        return !Arrays.equals(shapeKey, light.shapeKey());
    }

    void recast(final World world) {
        final BlockPos origin = light.func_174877_v();
        final LightBlock block = light.lightBlock();
        final List<Pos> cast = BeamCaster.cast(light.currentShape(),
                Positions.toPos(origin), Positions.toFacing(light.facing()),
                light.lightType(), new LevelLightWorld(world));

        // The old positions are converted to Pos so that ShapeDiff compares old and new in the
        // same type.
        final List<Pos> before = new ArrayList<>(shape.size());
        for (final BlockPos pos : shape) {
            before.add(Positions.toPos(pos));
        }

        // Only positions missing from the new cast are left. Positions in both are joined again
        // below rather than removed and re-placed.
        for (final Pos removed : ShapeDiff.between(before, cast).removed()) {
            LightBlocks.leave(world, Positions.toBlockPos(removed), block, origin);
        }

        final List<BlockPos> joined = new ArrayList<>();
        for (final Pos pos : cast) {
            final BlockPos blockPos = Positions.toBlockPos(pos);
            // Only positions the light could join become part of the shape
            if (LightBlocks.join(world, blockPos, block, origin, light.isLightOn())) {
                joined.add(blockPos);
            }
        }
        setShape(joined);
        // The key is stored after the world is updated, so needsRecast stays false until the
        // lamp's settings or config change its key.
        shapeKey = light.shapeKey();
    }

    void switchLights(final World world, final boolean on) {
        for (final BlockPos pos : shape) {
            LightBlocks.setActive(world, pos, light.lightBlock(), light.func_174877_v(), on);
        }
    }

    void removeLights(final World world) {
        for (final BlockPos pos : shape) {
            LightBlocks.leave(world, pos, light.lightBlock(), light.func_174877_v());
        }
        setShape(Collections.emptyList());
        shapeKey = null;
    }

    List<BlockPos> positions() {
        return shape;
    }

    boolean covers(final BlockPos pos) {
        return shapeSet.contains(pos);
    }

    void write(final NBTTagCompound tag) {
        // Nothing is written before a cast; read treats a missing key as an empty beam, matching
        // this.
        if (shapeKey != null) {
            tag.func_74783_a(SHAPE, PosArrays.write(shape));
            tag.func_74783_a(SHAPE_KEY, shapeKey);
        }
    }

    /**
     * Restores the remembered positions together with the shape key; without a
     * saved key the beam starts out empty.
     */
    void read(final NBTTagCompound tag) {
        if (tag.func_74764_b(SHAPE_KEY)) {
            setShape(PosArrays.read(tag.func_74759_k(SHAPE)));
            shapeKey = tag.func_74759_k(SHAPE_KEY);
        } else {
            setShape(Collections.emptyList());
            shapeKey = null;
        }
    }

    private void setShape(final List<BlockPos> positions) {
        // The copy keeps later changes to the caller's list out of the stored shape. positions()
        // hands out only this unmodifiable view.
        shape = Collections.unmodifiableList(new ArrayList<>(positions));
        shapeSet = new HashSet<>(positions);
    }

}
