/*
 * Holds layout resource IDs for the player package; ayp_menu_item and menu_item, like
 * ayp_player_menu and player_menu, are distinct layouts with their own IDs, so the field chosen
 * decides what is inflated.
 */
package com.weldaria.maker.player;

public final class R$layout {
    public static int activity_vimeo_player = 0x7f0d001e;
    public static int ayp_default_player_fullscreen_ui = 0x7f0d0029;
    public static int ayp_default_player_ui = 0x7f0d002a;
    public static int ayp_empty_layout = 0x7f0d002b;
    public static int ayp_menu_item = 0x7f0d002c;
    public static int ayp_player_menu = 0x7f0d002d;
    public static int menu_item = 0x7f0d00a1;
    public static int player_menu = 0x7f0d0101;
    public static int view_default_control_panel = 0x7f0d010a;

    private R$layout() {}
}
