/*
 * Holds string resource IDs for the player package; each int is only a key and must be resolved
 * through Resources or Context to get text.
 */
package com.weldaria.maker.player;

public final class R$string {
    public static int ayp_custom_action_left = 0x7f120042;
    public static int ayp_custom_action_right = 0x7f120043;
    public static int ayp_full_screen_button = 0x7f120044;
    public static int ayp_live = 0x7f120045;
    public static int ayp_null_time = 0x7f120046;
    public static int ayp_open_video_in_youtube = 0x7f120047;
    public static int ayp_play_button = 0x7f120048;

    private R$string() {}
}
