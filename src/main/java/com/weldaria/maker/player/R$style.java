/*
 * Holds one style resource ID as a mutable static int.
 */
package com.weldaria.maker.player;

public final class R$style {
    public static int AppTheme_Fullscreen = 0x7f13000b;

    private R$style() {}
}
