/*
 * Holds drawable resource IDs for this package, separate from the root package's R$drawable.
 */
package com.weldaria.maker.football;

public final class R$drawable {
    public static int fieldbgbottom = 0x7f08021f;
    public static int fieldbgmiddle = 0x7f080220;
    public static int fieldbgtop = 0x7f080221;
    public static int player_sample = 0x7f0803e5;

    private R$drawable() {}
}
