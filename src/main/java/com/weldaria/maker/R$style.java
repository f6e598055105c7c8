/*
 * Holds one style resource ID as a mutable static int field.
 */
package com.weldaria.maker;

public final class R$style {
    public static int Theme_LaLigaMaker = 0x7f130278;

    private R$style() {}
}
