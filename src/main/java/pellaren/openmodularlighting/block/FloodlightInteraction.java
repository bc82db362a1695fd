/*
 * Handles a player's main-hand right click on a floodlight whose tile is a FloodlightBlockEntity,
 * and picks one action from the held item and the func_70093_af flag. The debug tool fills
 * electric energy. With the flag set, an empty hand toggles invert mode and a wrench breaks the
 * block. Otherwise a configuring item configures the light, dye or wool sets or clears its color,
 * and anything else opens its menu. Any result other than PASS cancels the event. World changes
 * happen only when field_72995_K is false, but the same result is returned on both sides.
 */
package pellaren.openmodularlighting.block;

import java.util.Optional;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.DyeUtils;

import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.compat.CommonTags;
import pellaren.openmodularlighting.energy.ElectricPower;
import pellaren.openmodularlighting.registry.ModItems;

/**
 * Player right-click interaction with the floodlights: painting, wrenching,
 * toggling invert mode, opening menus and filling debug energy.
 */
public final class FloodlightInteraction {

    /**
     * This ore dictionary name is what marks a stack as wool.
     */
    private static final String WOOL = "blockWool";

    private FloodlightInteraction() {}

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        EntityPlayer player = event.getEntityPlayer();
        // Off-hand clicks are ignored, so one right click acts only once; func_175149_v players
        // are skipped too.
        if (player.func_175149_v() || event.getHand() != EnumHand.MAIN_HAND) {
            return;
        }
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        IBlockState state = world.func_180495_p(pos);
        TileEntity tile = world.func_175625_s(pos);
        if (!(state.func_177230_c() instanceof FloodlightBlock) || !(tile instanceof FloodlightBlockEntity)) {
            return;
        }

        EnumActionResult result = use((FloodlightBlock) state.func_177230_c(),
                state, world, pos, player, (FloodlightBlockEntity) tile);
        if (result != EnumActionResult.PASS) {
            event.setCanceled(true);
            event.setCancellationResult(result);
        }
    }

    static EnumActionResult use(FloodlightBlock block, IBlockState state, World world, BlockPos pos,
                                EntityPlayer player, FloodlightBlockEntity light) {
        ItemStack held = player.func_184614_ca();
        // The debug tool acts only while func_70093_af is false; otherwise it goes to useSneaking
        // like any other held item.
        if (held.func_77973_b() == ModItems.LIGHT_DEBUG_TOOL && !player.func_70093_af()) {
            return fillEnergy(world, light);
        }
        if (player.func_70093_af()) {
            return useSneaking(world, pos, player, light, held);
        }
        // This path always reports SUCCESS, even on the client where useItem does nothing, so both
        // sides cancel the event alike.
        useItem(block, state, world, pos, player, light, held);
        return EnumActionResult.SUCCESS;
    }

    private static EnumActionResult fillEnergy(World world, FloodlightBlockEntity light) {
        ElectricPower power = light.electricPower();
        // Lights without electric power let the click pass on.
        if (power == null) {
            return EnumActionResult.PASS;
        }
        if (!world.field_72995_K) {
            power.store().generate(power.store().getCapacity());
        }
        return EnumActionResult.SUCCESS;
    }

    private static EnumActionResult useSneaking(World world, BlockPos pos, EntityPlayer player,
                                                FloodlightBlockEntity light, ItemStack held) {
        if (held.func_190926_b()) {
            if (!world.field_72995_K) {
                toggleInverted(world, player, light);
            }
            return EnumActionResult.SUCCESS;
        }
        // With any held item other than a wrench the click passes, so normal item use against the
        // light can still happen.
        if (!CommonTags.isWrench(held)) {
            return EnumActionResult.PASS;
        }
        if (!world.field_72995_K) {
            // The true argument makes the broken light drop as items.
            world.func_175655_b(pos, true);
        }
        return EnumActionResult.SUCCESS;
    }

    private static void toggleInverted(World world, EntityPlayer player, FloodlightBlockEntity light) {
        light.toggleInverted();
        player.func_146105_b(new TextComponentTranslation("gui.openmodularlighting.invert")
                .func_150257_a(new TextComponentString(": "))
                .func_150257_a(new TextComponentTranslation(light.isInverted()
                        ? "gui.openmodularlighting.true"
                        : "gui.openmodularlighting.false")), false);
        // A positive wait is the number of ticks until the light comes on, reported to the player
        // in seconds.
        int wait = light.ticksUntilOn(world);
        if (wait > 0) {
            player.func_146105_b(new TextComponentTranslation("gui.openmodularlighting.turns_on_in",
                    FloodlightBlockEntity.seconds(wait)), false);
        }
    }

    private static void useItem(FloodlightBlock block, IBlockState state, World world, BlockPos pos,
                                EntityPlayer player, FloodlightBlockEntity light, ItemStack held) {
        if (world.field_72995_K) {
            return;
        }
        Optional<EnumDyeColor> dye = DyeUtils.colorFromStack(held);
        // The configure check runs before the dye check, so a configurable light treats a wrench
        // that is also a dye as a wrench. On a light without configuration, a wrench or stick goes
        // on to the color and menu checks.
        if ((CommonTags.isWrench(held) || held.func_77973_b() == Items.field_151055_y)
                && block.hasConfiguration()) {
            // A wrench or stick configures lights that support it.
            block.configure(world, pos, state, player, light);
            return;
        }
        if (dye.isPresent()) {
            light.setColor(dye.get().func_176765_a());
        } else if (isWool(held)) {
            // Wool clears the color to NO_COLOR; dye is tested first, so a stack that is both
            // counts as dye.
            light.setColor(FloodlightBlockEntity.NO_COLOR);
        } else {
            block.openMenu(player, light);
        }
    }

    private static boolean isWool(ItemStack stack) {
        return CommonTags.hasOreName(stack, WOOL);
    }
}
