package pellaren.openmodularlighting.camo;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;

/**
 * Storage of a block's disguise and its NBT form.
 */
public final class CamoData {

    private static final String KEY = "camo";

    /** {@code null} when the block has no disguise. */
    @Nullable
    private IBlockState camo;

    @Nullable
    public IBlockState get() {
        return this.camo;
    }

    /**
     * Sets the disguise.
     *
     * @param camo the disguise, or {@code null} for none
     * @return {@code true} when the disguise changed
     */
    public boolean set(@Nullable IBlockState camo) {
        // Compared by identity: an equal but different instance counts as a change and returns
        // true.
        if (this.camo == camo) {
            return false;
        }
        this.camo = camo;
        return true;
    }

    /** Writes the disguise into the tag, if there is one. */
    public void write(NBTTagCompound tag) {
        // With no disguise the key is left out, and read treats a missing key as clearing the
        // disguise.
        if (this.camo != null) {
            tag.func_74782_a(KEY, NBTUtil.func_190009_a(new NBTTagCompound(), this.camo));
        }
    }

    /**
     * Reads the disguise from the tag; a missing one clears it.
     *
     * @return {@code true} when the disguise changed - see {@link #set}.
     */
    public boolean read(NBTTagCompound tag) {
        IBlockState camo = null;
        // Only a compound under KEY is read; a value of any other type is treated as missing.
        if (tag.func_150297_b(KEY, 10)) {
            IBlockState read = NBTUtil.func_190008_d(tag.func_74775_l(KEY));
            // Drop disguises that are not valid.
            camo = CamoRules.isValidDisguise(read) ? read : null;
        }
        // Returns true when a stored disguise is rejected as invalid while one was set before.
        return set(camo);
    }
}
