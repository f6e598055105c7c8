/*
 * Holds one raw resource ID, which is opened as a stream through Resources.
 */
package com.weldaria.maker.football;

public final class R$raw {
    public static int melmetix_theme = 0x7f110003;

    private R$raw() {}
}
