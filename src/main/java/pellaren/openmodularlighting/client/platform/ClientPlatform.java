/*
 * Holds the single set of client platform services. install stores it, and network() reads it
 * back. Either call throws IllegalStateException if it comes too early or twice.
 */
package pellaren.openmodularlighting.client.platform;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ClientPlatform {

    /**
     * Null until install runs, then never replaced.
     */
    private static ClientPlatformServices services;

    private ClientPlatform() {
    }

    public static void install(ClientPlatformServices clientServices) {
        if (services != null) {
            throw new IllegalStateException("Client platform services already installed");
        }
        services = clientServices;
    }

    public static ClientNetwork network() {
        return services().network();
    }

    private static ClientPlatformServices services() {
        if (services == null) {
            throw new IllegalStateException("Client platform services not installed yet");
        }
        return services;
    }
}
