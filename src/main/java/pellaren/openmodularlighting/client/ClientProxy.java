/*
 * Client side of the proxy: preInit registers ClientEvents, and createScreen maps a floodlight
 * menu to its screen.
 */
package pellaren.openmodularlighting.client;

import javax.annotation.Nullable;

import net.minecraftforge.common.MinecraftForge;

import pellaren.openmodularlighting.CommonProxy;
import pellaren.openmodularlighting.client.screen.CarbonFloodlightScreen;
import pellaren.openmodularlighting.client.screen.ElectricFloodlightScreen;
import pellaren.openmodularlighting.menu.CarbonFloodlightMenu;
import pellaren.openmodularlighting.menu.ElectricFloodlightMenu;
import pellaren.openmodularlighting.menu.FloodlightMenu;

public class ClientProxy extends CommonProxy {
    @Override
    public void preInit() {
        // The class, not an instance, is registered, so only its static handlers receive events.
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
    }

    @Nullable
    @Override
    public Object createScreen(final FloodlightMenu menu) {
        // Electric and carbon menus each get their matching screen; any other FloodlightMenu
        // subtype, or null, yields null.
        if (menu instanceof ElectricFloodlightMenu) {
            return new ElectricFloodlightScreen((ElectricFloodlightMenu) menu);
        }
        if (menu instanceof CarbonFloodlightMenu) {
            return new CarbonFloodlightScreen((CarbonFloodlightMenu) menu);
        }
        return null;
    }
}
