// Stand-in for Minecraft 1.12.2 / Forge: the pre-initialization lifecycle event, only the members the mod calls.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configDir;

    /** Stand-in constructor: the config directory alone. */
    public FMLPreInitializationEvent(File configDir) {
        this.configDir = configDir;
    }

    public File getModConfigurationDirectory() {
        return configDir;
    }
}
