/*
 * Holds static int drawable resource IDs; the private constructor blocks instantiation.
 */
package com.weldaria.maker.rugby;

public final class R$drawable {
    public static int fieldbgbottom = 2131231263;
    public static int fieldbgmiddle = 2131231264;
    public static int fieldbgtop = 2131231265;

    private R$drawable() {
    }
}
