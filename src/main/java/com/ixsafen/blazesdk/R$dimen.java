package com.ixsafen.blazesdk;

/**
 * Final with a private constructor, so it is never instantiated from outside and holds only static
 * fields.
 */
public final class R$dimen {
    public static int blaze_chip_common_horizontal_padding = 2131165276;
    public static int blaze_chip_common_vertical_padding = 2131165277;
    /**
     * The common_ family comes in margin, padding and text_size variants for each size step, but
     * not every step has all three. extra_extra_small has only margin and padding, while
     * extra_extra_large, extra_large, extra_small, large, medium and small each have all three.
     */
    public static int blaze_common_extra_extra_large_margin = 2131165278;
    public static int blaze_common_extra_extra_large_padding = 2131165279;
    public static int blaze_common_extra_extra_large_text_size = 2131165280;
    public static int blaze_common_extra_extra_small_margin = 2131165281;
    public static int blaze_common_extra_extra_small_padding = 2131165282;
    public static int blaze_common_extra_large_margin = 2131165283;
    public static int blaze_common_extra_large_padding = 2131165284;
    public static int blaze_common_extra_large_text_size = 2131165285;
    public static int blaze_common_extra_small_margin = 2131165286;
    public static int blaze_common_extra_small_padding = 2131165287;
    public static int blaze_common_extra_small_text_size = 2131165288;
    public static int blaze_common_large_margin = 2131165289;
    public static int blaze_common_large_padding = 2131165290;
    public static int blaze_common_large_text_size = 2131165291;
    public static int blaze_common_medium_margin = 2131165292;
    public static int blaze_common_medium_padding = 2131165293;
    public static int blaze_common_medium_text_size = 2131165294;
    public static int blaze_common_small_margin = 2131165295;
    public static int blaze_common_small_padding = 2131165296;
    public static int blaze_common_small_text_size = 2131165297;
    /**
     * Thumbnail height and width are separate ids, so changing one resource leaves the other size
     * as it was.
     */
    public static int blaze_common_thumbnail_height = 2131165298;
    public static int blaze_common_thumbnail_width = 2131165299;
    public static int blaze_cta_default_height = 2131165300;
    /**
     * The blaze_exo_ block runs from 2131165301 to 2131165335. By name it covers the error
     * message, icons, media buttons, settings, the bottom bar, the controls and the progress bar
     * of the player.
     */
    public static int blaze_exo_error_message_height = 2131165301;
    public static int blaze_exo_error_message_margin_bottom = 2131165302;
    public static int blaze_exo_error_message_text_padding_horizontal = 2131165303;
    public static int blaze_exo_error_message_text_padding_vertical = 2131165304;
    public static int blaze_exo_error_message_text_size = 2131165305;
    public static int blaze_exo_icon_horizontal_margin = 2131165306;
    public static int blaze_exo_icon_padding = 2131165307;
    public static int blaze_exo_icon_padding_bottom = 2131165308;
    public static int blaze_exo_icon_size = 2131165309;
    public static int blaze_exo_icon_text_size = 2131165310;
    public static int blaze_exo_media_button_height = 2131165311;
    public static int blaze_exo_media_button_width = 2131165312;
    public static int blaze_exo_setting_width = 2131165313;
    public static int blaze_exo_settings_height = 2131165314;
    public static int blaze_exo_settings_icon_size = 2131165315;
    public static int blaze_exo_settings_main_text_size = 2131165316;
    public static int blaze_exo_settings_offset = 2131165317;
    public static int blaze_exo_settings_sub_text_size = 2131165318;
    public static int blaze_exo_settings_text_height = 2131165319;
    public static int blaze_exo_small_icon_height = 2131165320;
    public static int blaze_exo_small_icon_horizontal_margin = 2131165321;
    public static int blaze_exo_small_icon_padding_horizontal = 2131165322;
    public static int blaze_exo_small_icon_padding_vertical = 2131165323;
    public static int blaze_exo_small_icon_width = 2131165324;
    public static int blaze_exo_styled_bottom_bar_height = 2131165325;
    public static int blaze_exo_styled_bottom_bar_margin_top = 2131165326;
    public static int blaze_exo_styled_bottom_bar_time_padding = 2131165327;
    public static int blaze_exo_styled_controls_padding = 2131165328;
    public static int blaze_exo_styled_minimal_controls_margin_bottom = 2131165329;
    /**
     * The styled progress entries keep bar height, dragged and enabled thumb sizes, layout height,
     * bottom margin and touch-target height as six independent ids.
     */
    public static int blaze_exo_styled_progress_bar_height = 2131165330;
    public static int blaze_exo_styled_progress_dragged_thumb_size = 2131165331;
    public static int blaze_exo_styled_progress_enabled_thumb_size = 2131165332;
    public static int blaze_exo_styled_progress_layout_height = 2131165333;
    public static int blaze_exo_styled_progress_margin_bottom = 2131165334;
    public static int blaze_exo_styled_progress_touch_target_height = 2131165335;
    /**
     * Both expandable_and_scrollable_text_view entries are text-view sizes: one fading edge length
     * and one end padding.
     */
    public static int blaze_expandable_and_scrollable_text_view_fading_edge_length = 2131165336;
    public static int blaze_expandable_and_scrollable_text_view_padding_end = 2131165337;
    public static int blaze_margin_footer_top_component_to_gradient = 2131165338;
    /**
     * The moments_ and story_ entries hold margins, sizes and the progress bar's corner radius and
     * height. They do not depend on the common_ values above.
     */
    public static int blaze_moments_bottom_components_bottom_margin = 2131165339;
    public static int blaze_moments_cta_fit_top_margin_extra = 2131165340;
    public static int blaze_moments_cta_top_margin = 2131165341;
    public static int blaze_moments_progress_top_margin = 2131165342;
    public static int blaze_play_pause_start_side_length = 2131165343;
    public static int blaze_story_button_bottom_margin = 2131165344;
    public static int blaze_story_mute_button_top_margin = 2131165345;
    public static int blaze_story_progressbar_corner_radius = 2131165346;
    public static int blaze_story_progressbar_height = 2131165347;
    public static int blaze_time_bar_height = 2131165348;

    private R$dimen() {
    }
}
