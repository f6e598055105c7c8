/*
 * Holds two layout resource IDs, one for each layout that gets inflated.
 */
package com.weldaria.maker;

public final class R$layout {
    public static int activity_main = 0x7f0d001c;
    public static int activity_on_boarding = 0x7f0d001d;

    private R$layout() {}
}
