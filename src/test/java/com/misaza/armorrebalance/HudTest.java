/*
 * Tests the armor and mana bars by rendering single GUI frames and comparing the drawing lines
 * they record, after a joined player's armor or mana is set. The armor bar replaces the vanilla
 * one only in survival and draws nothing while the GUI is hidden.
 */
package com.misaza.armorrebalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.misaza.armorrebalance.armor.ArmorManager;
import com.misaza.armorrebalance.mana.ManaApi;
import com.mojang.blaze3d.platform.Window;
import example.StartGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HudTest {
    @BeforeAll
    static void loadMod() throws Exception {
        TestGame.load();
    }

    /** One frame of a 427 x 240 GUI: bars at x 122 (armor) and 223 (mana). */
    private static List<String> frame() {
        return Minecraft.m_91087_().renderGuiFrame(new Window(427, 240)).getLines();
    }

    /**
     * Builds the expected blit line for one armor icon. Icons sit 8 pixels apart from x 122 on row
     * 191, u picks the empty (16) or full (34) sprite, and a width below 9 marks a partly filled
     * icon.
     */
    private static String armorIcon(int icon, int u, int width, String brightness) {
        return String.format(Locale.ROOT, "blit minecraft:textures/gui/icons.png at %d,191 uv %d,9 size %dx9 color %s %s %s 1.00",
                122 + icon * 8, u, width, brightness, brightness, brightness);
    }

    @Test
    void armorBarDrawsDarkerLayersInPlaceOfTheVanillaBar() {
        ServerPlayer player = StartGame.joinPlayer();
        ArmorManager.getData(player).setArmor(45.0D);
        List<String> expected = new ArrayList<>();
        // For 45 armor the frame should hold an empty row first. Two full layers of ten icons
        // follow at brightness 1.00 and 0.84, then a third at 0.68 holding 5 points as two full
        // icons and a 5-pixel one. Each icon holds 2 points and each layer 20, so 45 = 20 + 20 +
        // 5.
        for (String layer : List.of("empty", "1.00", "0.84")) {
            for (int icon = 0; icon < 10; icon++) {
                expected.add(layer.equals("empty") ? armorIcon(icon, 16, 9, "1.00") : armorIcon(icon, 34, 9, layer));
            }
        }
        expected.addAll(List.of(armorIcon(0, 34, 9, "0.68"), armorIcon(1, 34, 9, "0.68"), armorIcon(2, 34, 5, "0.68"),
                "text \"Armor: 45\" at 122,181 #FFFFFF shadow", "text \"×3\" at 206,191 #FFFFFF shadow"));
        List<String> lines = frame();
        assertFalse(lines.contains("vanilla minecraft:armor_level"));
        assertEquals(expected, lines.stream().filter(line -> line.startsWith("blit") || line.contains("Armor") || line.contains("×")).toList());

        // 12.5 fits within one layer, so no ×N count is drawn, and the total keeps its fraction.
        ArmorManager.getData(player).setArmor(12.5D);
        lines = frame();
        assertTrue(lines.contains("text \"Armor: 12.5\" at 122,181 #FFFFFF shadow"));
        assertFalse(lines.stream().anyMatch(line -> line.contains("×")));

        // In creative and spectator the vanilla bar is left to draw, and this mod adds no blit or
        // fill.
        for (GameType mode : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
            Minecraft.m_91087_().f_91074_.setGameMode(mode);
            lines = frame();
            assertTrue(lines.contains("vanilla minecraft:armor_level"));
            assertFalse(lines.stream().anyMatch(line -> line.startsWith("blit") || line.startsWith("fill")));
        }

        Minecraft.m_91087_().f_91074_.setGameMode(GameType.SURVIVAL);
        // With the GUI hidden the frame must be empty. The finally block restores the option
        // because it lives on the shared client.
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        try {
            assertEquals(List.of(), frame());
        } finally {
            Minecraft.m_91087_().f_91066_.f_92062_ = false;
        }
    }

    @Test
    void manaBarFillsWithWhatTheSyncLeft() {
        ManaApi.setMana(StartGame.joinPlayer(), 37);
        // "Mana: 37 / 100" is 84 pixels wide, so centred over the 81 of the bar it starts 1 left of it.
        assertEquals(List.of("fill 222,176 to 305,183 #CC120B22", "fill 223,177 to 304,182 #FF25143D",
                        "fill 223,177 to 253,182 #FF8A2BE2", "fill 223,177 to 253,178 #FFC58CFF",
                        "text \"Mana: 37 / 100\" at 222,167 #FFD9B3FF shadow"),
                frame().stream().filter(line -> line.startsWith("fill") || line.contains("Mana")).toList());
    }
}
