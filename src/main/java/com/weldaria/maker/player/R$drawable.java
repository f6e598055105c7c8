/*
 * Holds drawable resource IDs for the player package, one static int per image or shape resource.
 * Several names appear twice, once with the ayp_ prefix and once without, such as drop_shadow_top
 * and ayp_drop_shadow_top. Each member of such a pair has its own ID, so a lookup returns
 * whichever resource the chosen field names. This class shares its simple name with R$drawable in
 * the root and football packages, so an import or a qualified name decides which set is used.
 */
package com.weldaria.maker.player;

public final class R$drawable {
    public static int ayp_background_item_selected = 0x7f0800cb;
    public static int ayp_drop_shadow_bottom = 0x7f0800cc;
    public static int ayp_drop_shadow_top = 0x7f0800cd;
    public static int ayp_ic_fullscreen_24dp = 0x7f0800ce;
    public static int ayp_ic_fullscreen_exit_24dp = 0x7f0800cf;
    public static int ayp_ic_menu_24dp = 0x7f0800d0;
    public static int ayp_ic_pause_36dp = 0x7f0800d1;
    public static int ayp_ic_play_36dp = 0x7f0800d2;
    public static int ayp_ic_youtube_24dp = 0x7f0800d3;
    public static int ayp_shape_rounded_corners = 0x7f0800d4;
    public static int bg_divider = 0x7f0800db;
    public static int bg_item_selected = 0x7f0800dc;
    public static int drop_shadow_bottom = 0x7f0801b9;
    public static int drop_shadow_top = 0x7f0801ba;
    public static int ic_cc = 0x7f08026f;
    public static int ic_fullscreen = 0x7f08027c;
    public static int ic_hd = 0x7f08027d;
    public static int ic_menu = 0x7f080284;
    public static int ic_pause = 0x7f08028a;
    public static int ic_play = 0x7f08028d;
    public static int ic_replay = 0x7f080291;
    public static int ic_settings = 0x7f080293;
    public static int ic_speed = 0x7f080294;
    public static int shape_rounded_corners = 0x7f08043a;

    private R$drawable() {}
}
