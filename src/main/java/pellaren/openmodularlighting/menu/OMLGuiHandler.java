package pellaren.openmodularlighting.menu;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.blockentity.CarbonFloodlightBlockEntity;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.energy.ElectricPower;

/**
 * Opens the OpenModularLighting floodlight screens.
 * <p>
 * The GUI id selects the {@link #ELECTRIC} or {@link #CARBON} variant, and the
 * floodlight TileEntity supplies the rest of the state.
 */
public final class OMLGuiHandler implements IGuiHandler {

    /**
     * GUI id for the Electric Floodlight.
     */
    public static final int ELECTRIC = 0;

    /**
     * GUI id for the Carbon Arc Floodlight.
     */
    public static final int CARBON = 1;

    /**
     * Builds the menu for {@code id} at {@code pos}, or null when the block is
     * not a matching floodlight. Shared by the server and client sides so both
     * derive the identical container layout.
     */
    @Nullable
    public static FloodlightMenu createMenu(int id, EntityPlayer player, World world, BlockPos pos) {
        // A null tile also fails the instanceof check, so an empty position or a non-floodlight
        // opens nothing.
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof FloodlightBlockEntity)) {
            return null;
        }
        FloodlightBlockEntity light = (FloodlightBlockEntity) tile;
        // The electric menu needs an ElectricPower, so a floodlight without one yields null rather
        // than a menu with nothing to show.
        if (id == ELECTRIC) {
            ElectricPower power = light.electricPower();
            return power == null ? null
                    : new ElectricFloodlightMenu(player.field_71071_by, light, power);
        }
        // The carbon id only opens on a CarbonFloodlightBlockEntity; any other pairing of id and
        // tile falls through to null.
        if (id == CARBON && light instanceof CarbonFloodlightBlockEntity) {
            return new CarbonFloodlightMenu(player.field_71071_by, (CarbonFloodlightBlockEntity) light);
        }
        return null;
    }

    @Nullable
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return createMenu(id, player, world, new BlockPos(x, y, z));
    }

    @Nullable
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        FloodlightMenu menu = createMenu(id, player, world, new BlockPos(x, y, z));
        // The screen wraps the same menu the server side builds, and when there is no menu neither
        // side opens anything.
        return menu == null ? null : OML.proxy.createScreen(menu);
    }
}
