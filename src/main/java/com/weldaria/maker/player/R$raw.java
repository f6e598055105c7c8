/*
 * Holds two raw resource IDs, each read as a stream through Resources.
 */
package com.weldaria.maker.player;

public final class R$raw {
    public static int ayp_youtube_player = 0x7f110000;
    public static int vimeo_player = 0x7f110004;

    private R$raw() {}
}
