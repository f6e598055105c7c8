package com.ixsafen.blazesdk;

/**
 * Final, with only a private constructor, so it cannot be subclassed or instantiated from outside
 * and serves only as a holder for the static fields.
 */
public final class R$attr {
    /**
     * Values climb by one per field in name order, so the 76 fields here use exactly the ids from
     * 2130968712 to 2130968787. blaze_ad_marker_color is index 0 in every R$styleable table that
     * has it, but later shared attributes drift, e.g. blaze_bar_height is 3 in
     * blaze_DefaultTimeBar and 6 in blaze_PlayerView.
     */
    public static int blaze_ad_marker_color = 2130968712;
    public static int blaze_ad_marker_width = 2130968713;
    public static int blaze_animation_enabled = 2130968714;
    public static int blaze_artwork_display_mode = 2130968715;
    public static int blaze_auto_show = 2130968716;
    public static int blaze_backgroundTint = 2130968717;
    public static int blaze_bar_gravity = 2130968718;
    public static int blaze_bar_height = 2130968719;
    public static int blaze_buffered_color = 2130968720;
    public static int blaze_controller_layout_id = 2130968721;
    public static int blaze_default_artwork = 2130968722;
    /**
     * blaze_drawableEnd, blaze_drawablePadding and blaze_drawableStart, together with blaze_text
     * through blaze_textStyle further down, are the seven entries of
     * R$styleable.blaze_textAlignedIconButton.
     */
    public static int blaze_drawableEnd = 2130968723;
    public static int blaze_drawablePadding = 2130968724;
    public static int blaze_drawableStart = 2130968725;
    public static int blaze_hide_during_ads = 2130968726;
    public static int blaze_hide_on_touch = 2130968727;
    public static int blaze_keep_content_on_player_reset = 2130968728;
    public static int blaze_played_ad_marker_color = 2130968729;
    public static int blaze_played_color = 2130968730;
    public static int blaze_player_layout_id = 2130968731;
    public static int blaze_repeat_toggle_modes = 2130968732;
    /**
     * blaze_resize_mode is the only entry of R$styleable.blaze_AspectRatioFrameLayout and also
     * sits at index 17 of R$styleable.blaze_PlayerView.
     */
    public static int blaze_resize_mode = 2130968733;
    public static int blaze_scrubber_color = 2130968734;
    public static int blaze_scrubber_disabled_size = 2130968735;
    public static int blaze_scrubber_dragged_size = 2130968736;
    public static int blaze_scrubber_drawable = 2130968737;
    public static int blaze_scrubber_enabled_size = 2130968738;
    /**
     * The eight blaze_shade_ fields make up R$styleable.blaze_ShadingEdgeLayout in this same
     * order: bottom, left, right, then the four size fields, then top. This is id order, not
     * grouping by edge.
     */
    public static int blaze_shade_bottom = 2130968739;
    public static int blaze_shade_left = 2130968740;
    public static int blaze_shade_right = 2130968741;
    public static int blaze_shade_size_bottom = 2130968742;
    public static int blaze_shade_size_left = 2130968743;
    public static int blaze_shade_size_right = 2130968744;
    public static int blaze_shade_size_top = 2130968745;
    public static int blaze_shade_top = 2130968746;
    /**
     * The twenty-one blaze_shimmer_ fields, 2130968747 through 2130968767, fill
     * R$styleable.blaze_SkeletonFrameLayout one for one in this order.
     */
    public static int blaze_shimmer_auto_start = 2130968747;
    public static int blaze_shimmer_base_alpha = 2130968748;
    public static int blaze_shimmer_base_color = 2130968749;
    public static int blaze_shimmer_clip_to_children = 2130968750;
    public static int blaze_shimmer_colored = 2130968751;
    public static int blaze_shimmer_direction = 2130968752;
    public static int blaze_shimmer_dropoff = 2130968753;
    public static int blaze_shimmer_duration = 2130968754;
    public static int blaze_shimmer_fixed_height = 2130968755;
    public static int blaze_shimmer_fixed_width = 2130968756;
    public static int blaze_shimmer_height_ratio = 2130968757;
    public static int blaze_shimmer_highlight_alpha = 2130968758;
    public static int blaze_shimmer_highlight_color = 2130968759;
    public static int blaze_shimmer_intensity = 2130968760;
    public static int blaze_shimmer_repeat_count = 2130968761;
    public static int blaze_shimmer_repeat_delay = 2130968762;
    public static int blaze_shimmer_repeat_mode = 2130968763;
    public static int blaze_shimmer_shape = 2130968764;
    public static int blaze_shimmer_start_delay = 2130968765;
    public static int blaze_shimmer_tilt = 2130968766;
    public static int blaze_shimmer_width_ratio = 2130968767;
    public static int blaze_show_buffering = 2130968768;
    /**
     * The fast-forward, next, previous and rewind flags appear only in the two control-view tables
     * of R$styleable and not in blaze_PlayerView. blaze_show_buffering, just above, appears only
     * in blaze_PlayerView.
     */
    public static int blaze_show_fastforward_button = 2130968769;
    public static int blaze_show_next_button = 2130968770;
    public static int blaze_show_previous_button = 2130968771;
    public static int blaze_show_rewind_button = 2130968772;
    public static int blaze_show_shuffle_button = 2130968773;
    public static int blaze_show_subtitle_button = 2130968774;
    public static int blaze_show_timeout = 2130968775;
    public static int blaze_show_vr_button = 2130968776;
    public static int blaze_shutter_background_color = 2130968777;
    public static int blaze_surface_type = 2130968778;
    public static int blaze_text = 2130968779;
    public static int blaze_textColor = 2130968780;
    public static int blaze_textSize = 2130968781;
    public static int blaze_textStyle = 2130968782;
    public static int blaze_time_bar_min_update_interval = 2130968783;
    public static int blaze_touch_target_height = 2130968784;
    public static int blaze_unplayed_color = 2130968785;
    public static int blaze_use_artwork = 2130968786;
    public static int blaze_use_controller = 2130968787;

    private R$attr() {
    }
}
