/*
 * Creates and opens block menus with Forge's extended menu support. The server side passes a
 * BlockPos when it opens the screen. The client-side factory receives the value read by
 * buf.m_130135_() as its third argument.
 */
package pellaren.openmodularlighting.platform.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.NetworkHooks;

import pellaren.openmodularlighting.compat.MenuCompat;
import pellaren.openmodularlighting.platform.Menus;

public final class ForgeMenus implements Menus {
    @Override
    public <T extends AbstractContainerMenu> MenuType<T> createBlockMenuType(MenuCompat.ClientFactory<T> factory) {
        // containerId and inventory pass through unchanged; only the third argument comes from the
        // buffer.
        return IForgeMenuType.create((containerId, inventory, buf) ->
                factory.create(containerId, inventory, buf.m_130135_()));
    }

    @Override
    public void openBlockMenu(ServerPlayer player, Component title, BlockPos pos, MenuCompat.ServerFactory factory) {
        // factory::create builds the server-side menu, and title is the name shown for it.
        NetworkHooks.openScreen(player, new SimpleMenuProvider(factory::create, title), pos);
    }
}
