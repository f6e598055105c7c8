/*
 * Holds view ID resource ints for the player package; each is compared against the IDs set in
 * layout files when views are looked up. As in the other classes here, the fields are mutable
 * statics and the private constructor only blocks instantiation.
 */
package com.weldaria.maker.player;

public final class R$id {
    public static int button_close = 0x7f0a0160;
    public static int controlsRootView = 0x7f0a01b9;
    public static int controls_container = 0x7f0a01ba;
    public static int custom_action_left_button = 0x7f0a01ca;
    public static int custom_action_right_button = 0x7f0a01cb;
    /**
     * drop_shadow_bottom and drop_shadow_top here are view IDs, while the same names in R$drawable
     * are different IDs for image resources; passing one where the other is expected finds the
     * wrong resource or none.
     */
    public static int drop_shadow_bottom = 0x7f0a01fe;
    public static int drop_shadow_top = 0x7f0a01ff;
    public static int extra_views_container = 0x7f0a024b;
    public static int fullscreen_button = 0x7f0a0268;
    public static int live_video_indicator = 0x7f0a02fa;
    public static int menuTextView = 0x7f0a032c;
    public static int menu_button = 0x7f0a032d;
    public static int menu_root = 0x7f0a032e;
    public static int panel = 0x7f0a03cc;
    public static int play_pause_button = 0x7f0a03e8;
    public static int progress = 0x7f0a03f9;
    public static int recycler_view = 0x7f0a0412;
    public static int text = 0x7f0a04ae;
    public static int video_title = 0x7f0a0562;
    public static int vimeoCurrentTimeTextView = 0x7f0a0577;
    public static int vimeoFullscreenButton = 0x7f0a0578;
    public static int vimeoMenuButton = 0x7f0a0579;
    public static int vimeoPanelView = 0x7f0a057a;
    public static int vimeoPauseButton = 0x7f0a057b;
    public static int vimeoPlayButton = 0x7f0a057c;
    public static int vimeoPlayerView = 0x7f0a057d;
    public static int vimeoReplayButton = 0x7f0a057e;
    public static int vimeoSeekBar = 0x7f0a057f;
    public static int vimeoShadeView = 0x7f0a0580;
    public static int vimeoThumbnailImageView = 0x7f0a0581;
    public static int vimeoTitleTextView = 0x7f0a0582;
    public static int youtube_button = 0x7f0a0597;
    public static int youtube_player_seekbar = 0x7f0a0598;

    private R$id() {}
}
