/* Stand-in for Forge's FMLPaths (not Forge itself): the config folder of the game folder. */
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDirectory;

    /** Called by the loader before any mod class asks for a path. */
    public static void loadAbsolutePaths(Path gameDir) {
        gameDirectory = gameDir.toAbsolutePath();
    }

    public Path get() {
        return gameDirectory.resolve("config");
    }
}
