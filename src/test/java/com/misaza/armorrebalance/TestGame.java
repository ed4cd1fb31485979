package com.misaza.armorrebalance;

import example.StartGame;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Loads the mod once for the whole test run, as the start does, in a game folder under target/
 * whose armor config is removed first so the load writes the default.
 */
final class TestGame {
    private static final Path GAME_DIR = Path.of("target", "test-game");
    private static boolean loaded;

    private TestGame() {
    }

    static synchronized void load() throws Exception {
        if (!loaded) {
            Files.deleteIfExists(GAME_DIR.resolve("config/armorrebalance/armor_values_24_gold075.json"));
            StartGame.loadMod(GAME_DIR);
            loaded = true;
        }
    }
}
