package pellaren.openmodularlighting.compat;

import java.util.List;

import pellaren.openmodularlighting.config.OMLConfig;

/**
 * Whether content tied to some blocks is wanted: any of them enabled in the config.
 */
public final class BlockEnabledCondition {

    private BlockEnabledCondition() {
    }

    /** Whether any of the blocks, by id, is enabled. */
    public static boolean anyEnabled(List<String> blockIds) {
        // An empty list gives false. The config read is the one in force, so a server's while
        // connected to one.
        for (String id : blockIds) {
            if (OMLConfig.get().isEnabled(id)) {
                return true;
            }
        }
        return false;
    }
}
