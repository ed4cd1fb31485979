/*
 * Holds the mana values the mana HUD reads, starting at 100/100; set clamps the maximum to at
 * least 1 and the current value into 0..maximum.
 */
package com.misaza.armorrebalance.client;

/**
 * 客户端魔力 HUD 的对外数据。
 */
public final class ManaClientData {
    private static int mana = 100;
    private static int maxMana = 100;

    private ManaClientData() {
    }

    public static void set(int current, int maximum) {
        maxMana = Math.max(1, maximum);
        mana = Math.max(0, Math.min(current, maxMana));
    }

    public static int getMana() {
        return mana;
    }

    public static int getMaxMana() {
        return maxMana;
    }
}
