/*
 * Holds drawable resource IDs for this package; ic_launcher_background here has a different value
 * from the field of the same name in R$color.
 */
package com.weldaria.maker;

public final class R$drawable {
    public static int ic_launcher_background = 0x7f08027f;
    public static int ic_launcher_foreground = 0x7f080280;
    public static int ic_stat_name = 0x7f080296;
    public static int splash = 0x7f08046c;

    private R$drawable() {}
}
