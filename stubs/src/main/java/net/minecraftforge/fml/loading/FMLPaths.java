/* Stand-in for Forge's FMLPaths (not Forge itself): the game folder and its config folder. */
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private static Path gameDirectory;
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    /** Called by the loader before any mod class asks for a path. */
    public static void loadAbsolutePaths(Path gameDir) {
        gameDirectory = gameDir.toAbsolutePath();
    }

    public Path get() {
        return gameDirectory.resolve(this.relative);
    }
}
