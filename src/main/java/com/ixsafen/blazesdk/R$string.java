package com.ixsafen.blazesdk;

/**
 * Final with a private constructor, so it only groups static fields.
 */
public final class R$string {
    /**
     * CC disabled and enabled, fullscreen enter and exit, overflow hide and show, repeat off, one
     * and all, and shuffle off and on each get a separate id per state. There is no single id with
     * a parameter, so code that shows a state must choose the id that matches it.
     */
    public static int blaze_exo_controls_cc_disabled_description = 2131886158;
    public static int blaze_exo_controls_cc_enabled_description = 2131886159;
    public static int blaze_exo_controls_custom_playback_speed = 2131886160;
    public static int blaze_exo_controls_fastforward_description = 2131886161;
    public static int blaze_exo_controls_fullscreen_enter_description = 2131886162;
    public static int blaze_exo_controls_fullscreen_exit_description = 2131886163;
    public static int blaze_exo_controls_hide = 2131886164;
    public static int blaze_exo_controls_next_description = 2131886165;
    public static int blaze_exo_controls_overflow_hide_description = 2131886166;
    public static int blaze_exo_controls_overflow_show_description = 2131886167;
    public static int blaze_exo_controls_pause_description = 2131886168;
    public static int blaze_exo_controls_play_description = 2131886169;
    /**
     * blaze_exo_controls_playback_speed and blaze_exo_controls_custom_playback_speed above are
     * distinct ids, 2131886170 and 2131886160.
     */
    public static int blaze_exo_controls_playback_speed = 2131886170;
    public static int blaze_exo_controls_previous_description = 2131886171;
    public static int blaze_exo_controls_repeat_all_description = 2131886172;
    public static int blaze_exo_controls_repeat_off_description = 2131886173;
    public static int blaze_exo_controls_repeat_one_description = 2131886174;
    public static int blaze_exo_controls_rewind_description = 2131886175;
    public static int blaze_exo_controls_seek_bar_description = 2131886176;
    public static int blaze_exo_controls_settings_description = 2131886177;
    public static int blaze_exo_controls_show = 2131886178;
    public static int blaze_exo_controls_shuffle_off_description = 2131886179;
    public static int blaze_exo_controls_shuffle_on_description = 2131886180;
    public static int blaze_exo_controls_stop_description = 2131886181;
    public static int blaze_exo_controls_time_placeholder = 2131886182;
    public static int blaze_exo_controls_vr_description = 2131886183;
    public static int blaze_exo_item_list = 2131886184;
    /**
     * The blaze_exo_track_ entries cover bitrate, resolution, mono, stereo and the surround
     * variants, the alternate, closed-caption, commentary and supplementary roles, and
     * blaze_exo_track_unknown. Selection titles for audio, text and video sit among them, along
     * with auto and none choices.
     */
    public static int blaze_exo_track_bitrate = 2131886185;
    public static int blaze_exo_track_mono = 2131886186;
    public static int blaze_exo_track_resolution = 2131886187;
    public static int blaze_exo_track_role_alternate = 2131886188;
    public static int blaze_exo_track_role_closed_captions = 2131886189;
    public static int blaze_exo_track_role_commentary = 2131886190;
    public static int blaze_exo_track_role_supplementary = 2131886191;
    public static int blaze_exo_track_selection_auto = 2131886192;
    public static int blaze_exo_track_selection_none = 2131886193;
    public static int blaze_exo_track_selection_title_audio = 2131886194;
    public static int blaze_exo_track_selection_title_text = 2131886195;
    public static int blaze_exo_track_selection_title_video = 2131886196;
    public static int blaze_exo_track_stereo = 2131886197;
    public static int blaze_exo_track_surround = 2131886198;
    public static int blaze_exo_track_surround_5_point_1 = 2131886199;
    public static int blaze_exo_track_surround_7_point_1 = 2131886200;
    public static int blaze_exo_track_unknown = 2131886201;

    private R$string() {
    }
}
