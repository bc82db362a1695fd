package pellaren.openmodularlighting.blockentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import pellaren.openmodularlighting.block.LightBlock;
import pellaren.openmodularlighting.config.OMLConfig;

/**
 * Block entity of a UV light block: while lit, it damages living entities
 * inside its block.
 */
public class UvLightBlockEntity extends LightBlockEntity implements ITickable {

    private static final int DAMAGE_INTERVAL = 20;
    /** Tick offset within the damage interval. */
    private static final int DAMAGE_PHASE = 5;

    /** Damage source of UV light. */
    public static final DamageSource UV_LIGHT = new DamageSource("openmodularlighting.uv_light");

    @Override
    public void func_73660_a() {
        World level = this.field_145850_b;
        // Damage is applied only on the server.
        if (level == null || level.field_72995_K) {
            return;
        }
        // Runs once every 20 ticks, on world times 5, 25, 45 and so on.
        if (level.func_82737_E() % DAMAGE_INTERVAL != DAMAGE_PHASE) {
            return;
        }
        IBlockState state = level.func_180495_p(this.field_174879_c);
        // The block type is checked first, so LIT is only read from a LightBlock state.
        if (!(state.func_177230_c() instanceof LightBlock) || !state.func_177229_b(LightBlock.LIT)) {
            // Only lit light blocks burn.
            return;
        }
        // The config value is cast to float, the type the damage call takes.
        float damage = (float) OMLConfig.get().general.damageUVFloodlight;
        // Only entities inside this block.
        for (EntityLivingBase entity : level.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(this.field_174879_c))) {
            entity.func_70097_a(UV_LIGHT, damage);
        }
    }
}
