package pellaren.openmodularlighting.client.platform;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Client-side services backed by one loader. Exists only on the physical client. */
@Environment(EnvType.CLIENT)
public record ClientPlatformServices(ClientNetwork network) {

    /**
     * Rejecting a null network here means ClientPlatform.network() never returns null.
     */
    public ClientPlatformServices {
        Objects.requireNonNull(network, "network");
    }
}
