/*
 * Holds color resource IDs for the player package; ayp_-prefixed names and their unprefixed
 * counterparts, such as ayp_drop_shadow and dropShadow, have distinct IDs and resolve separately.
 */
package com.weldaria.maker.player;

public final class R$color {
    public static int ayp_drop_shadow = 0x7f06001f;
    public static int ayp_item_selected = 0x7f060020;
    public static int ayp_menu_icons = 0x7f060021;
    public static int ayp_menu_text = 0x7f060022;
    public static int ayp_red = 0x7f060023;
    public static int dropShadow = 0x7f0600ac;
    public static int itemSelected = 0x7f0600c0;
    public static int menu_text = 0x7f060398;

    private R$color() {}
}
