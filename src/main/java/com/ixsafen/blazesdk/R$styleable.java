package com.ixsafen.blazesdk;

/**
 * Final with a private constructor. All members are static, and the arrays and indexes are public
 * and not final.
 */
public final class R$styleable {
    /**
     * Declared without an initializer, so it is null until the static block runs. It holds a
     * single element, so its only index constant is 0.
     */
    public static int[] blaze_AspectRatioFrameLayout;
    /**
     * Index 0 here, although the same attribute sits at index 17 in blaze_PlayerView. Indexes
     * belong to one array and are never shared between arrays.
     */
    public static int blaze_AspectRatioFrameLayout_blaze_resize_mode = 0;
    /**
     * Fourteen ids, indexes 0 to 13. blaze_DefaultTimeBar_blaze_bar_height is 3 because
     * R$attr.blaze_bar_height is the fourth element of the array built in the static block.
     */
    public static int[] blaze_DefaultTimeBar;
    /**
     * These indexes run from 0 to 13 in step with the array's element order. Inserting an
     * attribute into the array means renumbering every constant after it, or lookups would return
     * a neighbouring attribute.
     */
    public static int blaze_DefaultTimeBar_blaze_ad_marker_color = 0;
    public static int blaze_DefaultTimeBar_blaze_ad_marker_width = 1;
    public static int blaze_DefaultTimeBar_blaze_bar_gravity = 2;
    public static int blaze_DefaultTimeBar_blaze_bar_height = 3;
    public static int blaze_DefaultTimeBar_blaze_buffered_color = 4;
    public static int blaze_DefaultTimeBar_blaze_played_ad_marker_color = 5;
    public static int blaze_DefaultTimeBar_blaze_played_color = 6;
    public static int blaze_DefaultTimeBar_blaze_scrubber_color = 7;
    public static int blaze_DefaultTimeBar_blaze_scrubber_disabled_size = 8;
    public static int blaze_DefaultTimeBar_blaze_scrubber_dragged_size = 9;
    public static int blaze_DefaultTimeBar_blaze_scrubber_drawable = 10;
    public static int blaze_DefaultTimeBar_blaze_scrubber_enabled_size = 11;
    public static int blaze_DefaultTimeBar_blaze_touch_target_height = 12;
    public static int blaze_DefaultTimeBar_blaze_unplayed_color = 13;
    /**
     * Twenty-three ids, indexes 0 to 22. The table holds the time-bar attributes plus the
     * controller layout, repeat toggle, button flags, show timeout and minimum update interval.
     * blaze_controller_layout_id falls between blaze_buffered_color and
     * blaze_played_ad_marker_color in id order, so shared attributes after it move later than in
     * blaze_DefaultTimeBar. For example, blaze_played_color is 6 there and 7 here, and
     * blaze_scrubber_color is 7 there and 9 here.
     */
    public static int[] blaze_LegacyPlayerControlView;
    public static int blaze_LegacyPlayerControlView_blaze_ad_marker_color = 0;
    public static int blaze_LegacyPlayerControlView_blaze_ad_marker_width = 1;
    public static int blaze_LegacyPlayerControlView_blaze_bar_gravity = 2;
    public static int blaze_LegacyPlayerControlView_blaze_bar_height = 3;
    public static int blaze_LegacyPlayerControlView_blaze_buffered_color = 4;
    /**
     * The controller layout id attribute is at 5 here but at 6 in blaze_PlayerControlView and 8 in
     * blaze_PlayerView, so each table needs its own constant.
     */
    public static int blaze_LegacyPlayerControlView_blaze_controller_layout_id = 5;
    public static int blaze_LegacyPlayerControlView_blaze_played_ad_marker_color = 6;
    public static int blaze_LegacyPlayerControlView_blaze_played_color = 7;
    public static int blaze_LegacyPlayerControlView_blaze_repeat_toggle_modes = 8;
    public static int blaze_LegacyPlayerControlView_blaze_scrubber_color = 9;
    public static int blaze_LegacyPlayerControlView_blaze_scrubber_disabled_size = 10;
    public static int blaze_LegacyPlayerControlView_blaze_scrubber_dragged_size = 11;
    public static int blaze_LegacyPlayerControlView_blaze_scrubber_drawable = 12;
    public static int blaze_LegacyPlayerControlView_blaze_scrubber_enabled_size = 13;
    public static int blaze_LegacyPlayerControlView_blaze_show_fastforward_button = 14;
    public static int blaze_LegacyPlayerControlView_blaze_show_next_button = 15;
    public static int blaze_LegacyPlayerControlView_blaze_show_previous_button = 16;
    public static int blaze_LegacyPlayerControlView_blaze_show_rewind_button = 17;
    public static int blaze_LegacyPlayerControlView_blaze_show_shuffle_button = 18;
    public static int blaze_LegacyPlayerControlView_blaze_show_timeout = 19;
    public static int blaze_LegacyPlayerControlView_blaze_time_bar_min_update_interval = 20;
    public static int blaze_LegacyPlayerControlView_blaze_touch_target_height = 21;
    public static int blaze_LegacyPlayerControlView_blaze_unplayed_color = 22;
    /**
     * Twenty-six ids, indexes 0 to 25: the legacy list plus blaze_animation_enabled,
     * blaze_show_subtitle_button and blaze_show_vr_button. blaze_animation_enabled sorts right
     * after the ad-marker ids, so from blaze_bar_gravity on, every shared attribute's index is at
     * least one higher than in blaze_LegacyPlayerControlView. For example, blaze_show_timeout is
     * 19 there and 21 here.
     */
    public static int[] blaze_PlayerControlView;
    public static int blaze_PlayerControlView_blaze_ad_marker_color = 0;
    public static int blaze_PlayerControlView_blaze_ad_marker_width = 1;
    public static int blaze_PlayerControlView_blaze_animation_enabled = 2;
    public static int blaze_PlayerControlView_blaze_bar_gravity = 3;
    public static int blaze_PlayerControlView_blaze_bar_height = 4;
    public static int blaze_PlayerControlView_blaze_buffered_color = 5;
    public static int blaze_PlayerControlView_blaze_controller_layout_id = 6;
    public static int blaze_PlayerControlView_blaze_played_ad_marker_color = 7;
    public static int blaze_PlayerControlView_blaze_played_color = 8;
    public static int blaze_PlayerControlView_blaze_repeat_toggle_modes = 9;
    public static int blaze_PlayerControlView_blaze_scrubber_color = 10;
    public static int blaze_PlayerControlView_blaze_scrubber_disabled_size = 11;
    public static int blaze_PlayerControlView_blaze_scrubber_dragged_size = 12;
    public static int blaze_PlayerControlView_blaze_scrubber_drawable = 13;
    public static int blaze_PlayerControlView_blaze_scrubber_enabled_size = 14;
    public static int blaze_PlayerControlView_blaze_show_fastforward_button = 15;
    public static int blaze_PlayerControlView_blaze_show_next_button = 16;
    public static int blaze_PlayerControlView_blaze_show_previous_button = 17;
    public static int blaze_PlayerControlView_blaze_show_rewind_button = 18;
    public static int blaze_PlayerControlView_blaze_show_shuffle_button = 19;
    public static int blaze_PlayerControlView_blaze_show_subtitle_button = 20;
    public static int blaze_PlayerControlView_blaze_show_timeout = 21;
    public static int blaze_PlayerControlView_blaze_show_vr_button = 22;
    public static int blaze_PlayerControlView_blaze_time_bar_min_update_interval = 23;
    public static int blaze_PlayerControlView_blaze_touch_target_height = 24;
    public static int blaze_PlayerControlView_blaze_unplayed_color = 25;
    /**
     * Thirty-five ids, indexes 0 to 34, the largest table. Unlike the two control-view tables, it
     * has no fast-forward, next, previous or rewind flags, and it adds entries such as
     * blaze_resize_mode, blaze_surface_type and blaze_use_controller. R$attr.blaze_surface_type is
     * the thirtieth element, hence blaze_PlayerView_blaze_surface_type = 29.
     */
    public static int[] blaze_PlayerView;
    public static int blaze_PlayerView_blaze_ad_marker_color = 0;
    public static int blaze_PlayerView_blaze_ad_marker_width = 1;
    public static int blaze_PlayerView_blaze_animation_enabled = 2;
    public static int blaze_PlayerView_blaze_artwork_display_mode = 3;
    public static int blaze_PlayerView_blaze_auto_show = 4;
    public static int blaze_PlayerView_blaze_bar_gravity = 5;
    public static int blaze_PlayerView_blaze_bar_height = 6;
    public static int blaze_PlayerView_blaze_buffered_color = 7;
    public static int blaze_PlayerView_blaze_controller_layout_id = 8;
    public static int blaze_PlayerView_blaze_default_artwork = 9;
    public static int blaze_PlayerView_blaze_hide_during_ads = 10;
    public static int blaze_PlayerView_blaze_hide_on_touch = 11;
    public static int blaze_PlayerView_blaze_keep_content_on_player_reset = 12;
    public static int blaze_PlayerView_blaze_played_ad_marker_color = 13;
    public static int blaze_PlayerView_blaze_played_color = 14;
    public static int blaze_PlayerView_blaze_player_layout_id = 15;
    public static int blaze_PlayerView_blaze_repeat_toggle_modes = 16;
    public static int blaze_PlayerView_blaze_resize_mode = 17;
    public static int blaze_PlayerView_blaze_scrubber_color = 18;
    public static int blaze_PlayerView_blaze_scrubber_disabled_size = 19;
    public static int blaze_PlayerView_blaze_scrubber_dragged_size = 20;
    public static int blaze_PlayerView_blaze_scrubber_drawable = 21;
    public static int blaze_PlayerView_blaze_scrubber_enabled_size = 22;
    public static int blaze_PlayerView_blaze_show_buffering = 23;
    public static int blaze_PlayerView_blaze_show_shuffle_button = 24;
    public static int blaze_PlayerView_blaze_show_subtitle_button = 25;
    public static int blaze_PlayerView_blaze_show_timeout = 26;
    public static int blaze_PlayerView_blaze_show_vr_button = 27;
    public static int blaze_PlayerView_blaze_shutter_background_color = 28;
    public static int blaze_PlayerView_blaze_surface_type = 29;
    public static int blaze_PlayerView_blaze_time_bar_min_update_interval = 30;
    public static int blaze_PlayerView_blaze_touch_target_height = 31;
    public static int blaze_PlayerView_blaze_unplayed_color = 32;
    public static int blaze_PlayerView_blaze_use_artwork = 33;
    public static int blaze_PlayerView_blaze_use_controller = 34;
    /**
     * Eight ids, indexes 0 to 7, ordered by id rather than by edge. blaze_shade_bottom is first at
     * 0 and blaze_shade_top is last at 7, with left, right and the four size entries between them.
     */
    public static int[] blaze_ShadingEdgeLayout;
    public static int blaze_ShadingEdgeLayout_blaze_shade_bottom = 0;
    public static int blaze_ShadingEdgeLayout_blaze_shade_left = 1;
    public static int blaze_ShadingEdgeLayout_blaze_shade_right = 2;
    public static int blaze_ShadingEdgeLayout_blaze_shade_size_bottom = 3;
    public static int blaze_ShadingEdgeLayout_blaze_shade_size_left = 4;
    public static int blaze_ShadingEdgeLayout_blaze_shade_size_right = 5;
    public static int blaze_ShadingEdgeLayout_blaze_shade_size_top = 6;
    public static int blaze_ShadingEdgeLayout_blaze_shade_top = 7;
    /**
     * Twenty-one ids, indexes 0 to 20, matching R$attr's blaze_shimmer_ fields one for one in the
     * same order. Each index therefore equals the attribute's id minus that of
     * R$attr.blaze_shimmer_auto_start. For example, blaze_shimmer_duration is 2130968754 -
     * 2130968747 = 7.
     */
    public static int[] blaze_SkeletonFrameLayout;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_auto_start = 0;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_base_alpha = 1;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_base_color = 2;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_clip_to_children = 3;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_colored = 4;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_direction = 5;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_dropoff = 6;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_duration = 7;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_fixed_height = 8;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_fixed_width = 9;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_height_ratio = 10;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_highlight_alpha = 11;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_highlight_color = 12;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_intensity = 13;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_repeat_count = 14;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_repeat_delay = 15;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_repeat_mode = 16;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_shape = 17;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_start_delay = 18;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_tilt = 19;
    public static int blaze_SkeletonFrameLayout_blaze_shimmer_width_ratio = 20;
    /**
     * Seven ids, indexes 0 to 6. blaze_textAlignedIconButton_blaze_text is 3 because blaze_text
     * follows the three drawable attributes in id order.
     */
    public static int[] blaze_textAlignedIconButton;
    public static int blaze_textAlignedIconButton_blaze_drawableEnd = 0;
    public static int blaze_textAlignedIconButton_blaze_drawablePadding = 1;
    public static int blaze_textAlignedIconButton_blaze_drawableStart = 2;
    public static int blaze_textAlignedIconButton_blaze_text = 3;
    public static int blaze_textAlignedIconButton_blaze_textColor = 4;
    public static int blaze_textAlignedIconButton_blaze_textSize = 5;
    public static int blaze_textAlignedIconButton_blaze_textStyle = 6;

    static {
        // This block runs once, at class initialization, and reads the R$attr fields at that
        // point. Those fields are not final, so the arrays hold copies of their values at that
        // moment, and later writes to R$attr do not reach them. Each array literal's element order
        // must match the index constants declared above.
        blaze_AspectRatioFrameLayout = new int[]{R$attr.blaze_resize_mode};
        // The element order here defines the index constants: element 0 is blaze_ad_marker_color,
        // element 5 is blaze_played_ad_marker_color and element 13 is blaze_unplayed_color.
        blaze_DefaultTimeBar = new int[]{R$attr.blaze_ad_marker_color, R$attr.blaze_ad_marker_width, R$attr.blaze_bar_gravity, R$attr.blaze_bar_height, R$attr.blaze_buffered_color, R$attr.blaze_played_ad_marker_color, R$attr.blaze_played_color, R$attr.blaze_scrubber_color, R$attr.blaze_scrubber_disabled_size, R$attr.blaze_scrubber_dragged_size, R$attr.blaze_scrubber_drawable, R$attr.blaze_scrubber_enabled_size, R$attr.blaze_touch_target_height, R$attr.blaze_unplayed_color};
        // Same order as the time-bar array, with blaze_controller_layout_id and
        // blaze_repeat_toggle_modes slotted in by id. This is why the legacy indexes for later
        // shared attributes are shifted.
        blaze_LegacyPlayerControlView = new int[]{R$attr.blaze_ad_marker_color, R$attr.blaze_ad_marker_width, R$attr.blaze_bar_gravity, R$attr.blaze_bar_height, R$attr.blaze_buffered_color, R$attr.blaze_controller_layout_id, R$attr.blaze_played_ad_marker_color, R$attr.blaze_played_color, R$attr.blaze_repeat_toggle_modes, R$attr.blaze_scrubber_color, R$attr.blaze_scrubber_disabled_size, R$attr.blaze_scrubber_dragged_size, R$attr.blaze_scrubber_drawable, R$attr.blaze_scrubber_enabled_size, R$attr.blaze_show_fastforward_button, R$attr.blaze_show_next_button, R$attr.blaze_show_previous_button, R$attr.blaze_show_rewind_button, R$attr.blaze_show_shuffle_button, R$attr.blaze_show_timeout, R$attr.blaze_time_bar_min_update_interval, R$attr.blaze_touch_target_height, R$attr.blaze_unplayed_color};
        blaze_PlayerControlView = new int[]{R$attr.blaze_ad_marker_color, R$attr.blaze_ad_marker_width, R$attr.blaze_animation_enabled, R$attr.blaze_bar_gravity, R$attr.blaze_bar_height, R$attr.blaze_buffered_color, R$attr.blaze_controller_layout_id, R$attr.blaze_played_ad_marker_color, R$attr.blaze_played_color, R$attr.blaze_repeat_toggle_modes, R$attr.blaze_scrubber_color, R$attr.blaze_scrubber_disabled_size, R$attr.blaze_scrubber_dragged_size, R$attr.blaze_scrubber_drawable, R$attr.blaze_scrubber_enabled_size, R$attr.blaze_show_fastforward_button, R$attr.blaze_show_next_button, R$attr.blaze_show_previous_button, R$attr.blaze_show_rewind_button, R$attr.blaze_show_shuffle_button, R$attr.blaze_show_subtitle_button, R$attr.blaze_show_timeout, R$attr.blaze_show_vr_button, R$attr.blaze_time_bar_min_update_interval, R$attr.blaze_touch_target_height, R$attr.blaze_unplayed_color};
        // The longest literal. The resize-mode entry is element 17, the same attribute that is the
        // single element of blaze_AspectRatioFrameLayout.
        blaze_PlayerView = new int[]{R$attr.blaze_ad_marker_color, R$attr.blaze_ad_marker_width, R$attr.blaze_animation_enabled, R$attr.blaze_artwork_display_mode, R$attr.blaze_auto_show, R$attr.blaze_bar_gravity, R$attr.blaze_bar_height, R$attr.blaze_buffered_color, R$attr.blaze_controller_layout_id, R$attr.blaze_default_artwork, R$attr.blaze_hide_during_ads, R$attr.blaze_hide_on_touch, R$attr.blaze_keep_content_on_player_reset, R$attr.blaze_played_ad_marker_color, R$attr.blaze_played_color, R$attr.blaze_player_layout_id, R$attr.blaze_repeat_toggle_modes, R$attr.blaze_resize_mode, R$attr.blaze_scrubber_color, R$attr.blaze_scrubber_disabled_size, R$attr.blaze_scrubber_dragged_size, R$attr.blaze_scrubber_drawable, R$attr.blaze_scrubber_enabled_size, R$attr.blaze_show_buffering, R$attr.blaze_show_shuffle_button, R$attr.blaze_show_subtitle_button, R$attr.blaze_show_timeout, R$attr.blaze_show_vr_button, R$attr.blaze_shutter_background_color, R$attr.blaze_surface_type, R$attr.blaze_time_bar_min_update_interval, R$attr.blaze_touch_target_height, R$attr.blaze_unplayed_color, R$attr.blaze_use_artwork, R$attr.blaze_use_controller};
        blaze_ShadingEdgeLayout = new int[]{R$attr.blaze_shade_bottom, R$attr.blaze_shade_left, R$attr.blaze_shade_right, R$attr.blaze_shade_size_bottom, R$attr.blaze_shade_size_left, R$attr.blaze_shade_size_right, R$attr.blaze_shade_size_top, R$attr.blaze_shade_top};
        blaze_SkeletonFrameLayout = new int[]{R$attr.blaze_shimmer_auto_start, R$attr.blaze_shimmer_base_alpha, R$attr.blaze_shimmer_base_color, R$attr.blaze_shimmer_clip_to_children, R$attr.blaze_shimmer_colored, R$attr.blaze_shimmer_direction, R$attr.blaze_shimmer_dropoff, R$attr.blaze_shimmer_duration, R$attr.blaze_shimmer_fixed_height, R$attr.blaze_shimmer_fixed_width, R$attr.blaze_shimmer_height_ratio, R$attr.blaze_shimmer_highlight_alpha, R$attr.blaze_shimmer_highlight_color, R$attr.blaze_shimmer_intensity, R$attr.blaze_shimmer_repeat_count, R$attr.blaze_shimmer_repeat_delay, R$attr.blaze_shimmer_repeat_mode, R$attr.blaze_shimmer_shape, R$attr.blaze_shimmer_start_delay, R$attr.blaze_shimmer_tilt, R$attr.blaze_shimmer_width_ratio};
        // The drawable entries come first because their ids, 2130968723 to 2130968725, are lower
        // than those of blaze_text through blaze_textStyle, which are 2130968779 to 2130968782.
        blaze_textAlignedIconButton = new int[]{R$attr.blaze_drawableEnd, R$attr.blaze_drawablePadding, R$attr.blaze_drawableStart, R$attr.blaze_text, R$attr.blaze_textColor, R$attr.blaze_textSize, R$attr.blaze_textStyle};
    }

    /**
     * Private and empty, so no instance is created from outside; everything is reached through the
     * static members.
     */
    private R$styleable() {
    }
}
