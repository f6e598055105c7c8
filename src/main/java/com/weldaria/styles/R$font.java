/*
 * Holds static int font resource IDs; the private constructor prevents instances.
 */
package com.weldaria.styles;

public final class R$font {
    public static int primary_bold = 2131296267;
    public static int primary_medium = 2131296268;
    public static int primary_regular = 2131296269;

    private R$font() {
    }
}
