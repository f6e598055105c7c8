/*
 * Holds Android color resource IDs as public static int fields in a class that cannot be
 * instantiated, so code refers to each color by name.
 */
package com.weldaria.maker;

public final class R$color {
    public static int black = 0x7f06002a;
    public static int ic_launcher_background = 0x7f0600bf;
    public static int purple_200 = 0x7f0603e0;
    public static int purple_500 = 0x7f0603e1;
    public static int purple_700 = 0x7f0603e2;
    public static int teal_200 = 0x7f0603f8;
    public static int teal_700 = 0x7f0603f9;
    public static int white = 0x7f060403;

    private R$color() {}
}
