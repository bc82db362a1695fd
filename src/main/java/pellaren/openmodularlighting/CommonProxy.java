package pellaren.openmodularlighting;

import javax.annotation.Nullable;

import pellaren.openmodularlighting.menu.FloodlightMenu;

/**
 * The proxy for operations that differ between the physical sides.
 *
 * <p>This is the server side; the client proxy overrides the relevant
 * methods.</p>
 */
public class CommonProxy {

    /**
     * Lifecycle hooks called at the end of the mod's preInit and init handlers; empty on the
     * server side.
     */
    public void preInit() {}

    public void init() {}

    /**
     * Creates the client-side screen for a light's open menu, or null on the
     * server, where screens do not exist.
     */
    @Nullable
    public Object createScreen(FloodlightMenu menu) {
        return null;
    }
}
