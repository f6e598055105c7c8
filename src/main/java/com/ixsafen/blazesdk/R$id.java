package com.ixsafen.blazesdk;

/**
 * Final, with only a private constructor, so it acts purely as a namespace for the static fields.
 */
public final class R$id {
    /**
     * ad_banner_view_container and always lack the blaze_ prefix and are not consecutive:
     * 2131361887 and 2131361905 differ by 18.
     */
    public static int ad_banner_view_container = 2131361887;
    public static int always = 2131361905;
    /**
     * From here to blaze_widgetsListRV, the 150 blaze_ ids run from 2131361956 to 2131362105 with
     * no gaps. They follow the character-code order of their names, which puts uppercase before
     * lowercase: blaze_OverlayCover comes first, and blaze_skeleton_Root comes before
     * blaze_skeleton_border.
     */
    public static int blaze_OverlayCover = 2131361956;
    public static int blaze_bottom_to_top = 2131361957;
    /**
     * The blaze_exo_ ids, 2131361958 to 2131361999, are named after parts of the player and its
     * controls, such as buttons, time labels, progress, overlays and the shutter.
     */
    public static int blaze_exo_ad_overlay = 2131361958;
    public static int blaze_exo_artwork = 2131361959;
    public static int blaze_exo_audio_track = 2131361960;
    public static int blaze_exo_basic_controls = 2131361961;
    public static int blaze_exo_bottom_bar = 2131361962;
    public static int blaze_exo_buffering = 2131361963;
    public static int blaze_exo_center_controls = 2131361964;
    public static int blaze_exo_content_frame = 2131361965;
    public static int blaze_exo_controller = 2131361966;
    public static int blaze_exo_controller_placeholder = 2131361967;
    public static int blaze_exo_controls_background = 2131361968;
    public static int blaze_exo_duration = 2131361969;
    public static int blaze_exo_error_message = 2131361970;
    public static int blaze_exo_extra_controls = 2131361971;
    public static int blaze_exo_extra_controls_scroll_view = 2131361972;
    public static int blaze_exo_ffwd = 2131361973;
    /**
     * blaze_exo_ffwd and blaze_exo_ffwd_with_amount are different ids, and so are blaze_exo_rew
     * and blaze_exo_rew_with_amount. A lookup with one never matches a view tagged with the other.
     */
    public static int blaze_exo_ffwd_with_amount = 2131361974;
    public static int blaze_exo_fullscreen = 2131361975;
    public static int blaze_exo_minimal_controls = 2131361976;
    public static int blaze_exo_minimal_fullscreen = 2131361977;
    public static int blaze_exo_next = 2131361978;
    public static int blaze_exo_overflow_hide = 2131361979;
    public static int blaze_exo_overflow_show = 2131361980;
    public static int blaze_exo_overlay = 2131361981;
    /**
     * Pause, play and play_pause are three distinct ids, 2131361982 to 2131361984, not aliases of
     * one another.
     */
    public static int blaze_exo_pause = 2131361982;
    public static int blaze_exo_play = 2131361983;
    public static int blaze_exo_play_pause = 2131361984;
    public static int blaze_exo_playback_speed = 2131361985;
    public static int blaze_exo_position = 2131361986;
    public static int blaze_exo_prev = 2131361987;
    public static int blaze_exo_progress = 2131361988;
    public static int blaze_exo_progress_placeholder = 2131361989;
    public static int blaze_exo_repeat_toggle = 2131361990;
    public static int blaze_exo_rew = 2131361991;
    public static int blaze_exo_rew_with_amount = 2131361992;
    public static int blaze_exo_settings = 2131361993;
    public static int blaze_exo_shuffle = 2131361994;
    public static int blaze_exo_shutter = 2131361995;
    /**
     * blaze_exo_subtitle (2131361996) and blaze_exo_subtitles (2131361997) differ by one letter
     * and by one in value. They are not interchangeable.
     */
    public static int blaze_exo_subtitle = 2131361996;
    public static int blaze_exo_subtitles = 2131361997;
    public static int blaze_exo_time = 2131361998;
    public static int blaze_exo_vr = 2131361999;
    /**
     * Barrier, gradient and safe-area ids come in separate moment and story variants, so each
     * layout refers to its own set.
     */
    public static int blaze_extraSpaceBelowMomentHeaderBarrier = 2131362000;
    public static int blaze_extraSpaceBelowStoryHeaderBarrier = 2131362001;
    public static int blaze_firstTimeSlideCtaButton = 2131362002;
    public static int blaze_firstTimeSlideDescription = 2131362003;
    public static int blaze_firstTimeSlideHeader = 2131362004;
    public static int blaze_firstTimeSlideIcon = 2131362005;
    public static int blaze_firstTimeSlideItemsRV = 2131362006;
    public static int blaze_firstTimeSlideMainTitle = 2131362007;
    public static int blaze_firstTimeSlideSubTitle = 2131362008;
    public static int blaze_firstTimeSlide_item_rootContainer = 2131362009;
    public static int blaze_fragment_container = 2131362010;
    public static int blaze_fragment_container_first_time_slide = 2131362011;
    public static int blaze_fragment_moments_rootContainer = 2131362012;
    public static int blaze_fragment_stories_root = 2131362013;
    public static int blaze_heading_text_space_top_for_barrier = 2131362014;
    public static int blaze_icons_space_top_for_barrier = 2131362015;
    public static int blaze_ima_player_view = 2131362016;
    public static int blaze_interactionContainer = 2131362017;
    public static int blaze_interaction_horizontal_guideline = 2131362018;
    public static int blaze_interaction_vertical_guideline = 2131362019;
    public static int blaze_left_to_right = 2131362020;
    public static int blaze_linear = 2131362021;
    public static int blaze_linear_progressbar = 2131362022;
    public static int blaze_momentFooterBarrier = 2131362023;
    public static int blaze_momentFooterGradient = 2131362024;
    public static int blaze_momentFragmentSafeAreaBottom = 2131362025;
    public static int blaze_momentFragmentSafeAreaTop = 2131362026;
    public static int blaze_momentHeaderBarrier = 2131362027;
    public static int blaze_momentHeaderGradient = 2131362028;
    /**
     * blaze_momentFragmentSafeAreaTop/Bottom and blaze_momentHolderSafeAreaTop/Bottom are four
     * distinct ids, a top and a bottom for each prefix.
     */
    public static int blaze_momentHolderSafeAreaBottom = 2131362029;
    public static int blaze_momentHolderSafeAreaTop = 2131362030;
    public static int blaze_momentsBlockUserInteraction = 2131362031;
    public static int blaze_momentsBodyTextView = 2131362032;
    public static int blaze_momentsBodyTextViewShadingContainer = 2131362033;
    public static int blaze_momentsChip = 2131362034;
    public static int blaze_momentsCloseButton = 2131362035;
    public static int blaze_momentsCollectionTitle = 2131362036;
    public static int blaze_momentsCta = 2131362037;
    public static int blaze_momentsFirstTimeSlide = 2131362038;
    public static int blaze_momentsHeadingTextView = 2131362039;
    public static int blaze_momentsIconsContainer = 2131362040;
    public static int blaze_momentsLikeButton = 2131362041;
    public static int blaze_momentsLikesCount = 2131362042;
    public static int blaze_momentsPlayPause = 2131362043;
    public static int blaze_momentsProgressbar = 2131362044;
    public static int blaze_momentsSeekBar = 2131362045;
    public static int blaze_momentsShareButton = 2131362046;
    public static int blaze_momentsSoundButton = 2131362047;
    public static int blaze_momentsViewPager = 2131362048;
    /**
     * blaze_playerContainer (2131362049) and blaze_player_container (2131362051) differ only in
     * naming style, with blaze_playerView between them. They are separate ids, as are
     * blaze_previewImage and blaze_preview_image below.
     */
    public static int blaze_playerContainer = 2131362049;
    public static int blaze_playerView = 2131362050;
    public static int blaze_player_container = 2131362051;
    public static int blaze_player_container_mockup = 2131362052;
    public static int blaze_previewImage = 2131362053;
    public static int blaze_preview_image = 2131362054;
    public static int blaze_progressBar = 2131362055;
    public static int blaze_progressbarRoot = 2131362056;
    public static int blaze_radial = 2131362057;
    public static int blaze_right_to_left = 2131362058;
    /**
     * The blaze_skeleton_ ids mirror several widget item names, for example
     * blaze_skeleton_widgetCustomView beside blaze_widgetCustomView. Each has its own value, so
     * skeleton and widget views are never found through each other's id.
     */
    public static int blaze_skeleton_Root = 2131362059;
    public static int blaze_skeleton_border = 2131362060;
    public static int blaze_skeleton_container = 2131362061;
    public static int blaze_skeleton_image_container = 2131362062;
    public static int blaze_skeleton_title = 2131362063;
    public static int blaze_skeleton_widgetCustomView = 2131362064;
    public static int blaze_skeleton_widget_image = 2131362065;
    public static int blaze_storiesActivityRoot = 2131362066;
    public static int blaze_storiesBlockUserInteraction = 2131362067;
    public static int blaze_storiesClicksAreaGuideline = 2131362068;
    public static int blaze_storiesFirstTimeSlide = 2131362069;
    public static int blaze_storiesProgressbar = 2131362070;
    public static int blaze_storiesViewPager = 2131362071;
    public static int blaze_stories_fragmentContainer = 2131362072;
    public static int blaze_storyClose = 2131362073;
    public static int blaze_storyCta = 2131362074;
    public static int blaze_storyHeader = 2131362075;
    public static int blaze_storyHeaderBarrier = 2131362076;
    public static int blaze_storyHeaderGradient = 2131362077;
    public static int blaze_storyLiveChip = 2131362078;
    public static int blaze_storyMultipleProgress = 2131362079;
    public static int blaze_storyMute = 2131362080;
    public static int blaze_storyNextArea = 2131362081;
    public static int blaze_storyPrevArea = 2131362082;
    public static int blaze_storyShare = 2131362083;
    public static int blaze_storyThumbnail = 2131362084;
    public static int blaze_storyTitle = 2131362085;
    public static int blaze_storyTitleAndChipContainer = 2131362086;
    public static int blaze_story_item_rootContainer = 2131362087;
    public static int blaze_top_to_bottom = 2131362088;
    public static int blaze_viewPagerCoordinatorLayoutContainer = 2131362089;
    public static int blaze_widgetCustomView = 2131362090;
    /**
     * The blaze_widget_item_ ids, 2131362092 to 2131362103, separate the badge parts, the
     * indicator parts, the border, the title, the gradient and the image.
     */
    public static int blaze_widget_itemRoot = 2131362091;
    public static int blaze_widget_item_badge_border = 2131362092;
    public static int blaze_widget_item_badge_container = 2131362093;
    public static int blaze_widget_item_badge_image = 2131362094;
    public static int blaze_widget_item_badge_text = 2131362095;
    public static int blaze_widget_item_border = 2131362096;
    public static int blaze_widget_item_image_container = 2131362097;
    public static int blaze_widget_item_indicator_container = 2131362098;
    public static int blaze_widget_item_indicator_image = 2131362099;
    public static int blaze_widget_item_indicator_text = 2131362100;
    public static int blaze_widget_item_title = 2131362101;
    public static int blaze_widget_item_widgetGradient = 2131362102;
    public static int blaze_widget_item_widgetImage = 2131362103;
    public static int blaze_widget_root_item_container = 2131362104;
    public static int blaze_widgetsListRV = 2131362105;
    /**
     * From bold to zoom, the remaining ids lack the prefix and are spaced irregularly, for example
     * bold at 2131362111 and bottom at 2131362114. Code must use the fields rather than assume
     * adjacency.
     */
    public static int bold = 2131362111;
    public static int bottom = 2131362114;
    public static int center = 2131362164;
    public static int fill = 2131362381;
    public static int fit = 2131362390;
    public static int fixed_height = 2131362397;
    public static int fixed_width = 2131362398;
    public static int italic = 2131362505;
    public static int never = 2131362657;
    public static int none = 2131362663;
    public static int normal = 2131362664;
    public static int off = 2131362669;
    public static int restart = 2131362838;
    public static int reverse = 2131362839;
    /**
     * Four ids here end in view: spherical_gl_surface_view, surface_view, texture_view and
     * video_decoder_gl_surface_view. None of them falls in the blaze_ range.
     */
    public static int spherical_gl_surface_view = 2131362934;
    public static int surface_view = 2131362966;
    public static int texture_view = 2131363012;
    public static int video_decoder_gl_surface_view = 2131363169;
    public static int when_playing = 2131363210;
    public static int zoom = 2131363225;

    private R$id() {
    }
}
