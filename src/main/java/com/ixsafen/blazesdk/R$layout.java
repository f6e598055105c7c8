package com.ixsafen.blazesdk;

/**
 * Final with a private constructor, so it is never instantiated from outside.
 */
public final class R$layout {
    public static int blaze_layout_activity_ima_presenter = 2131558446;
    public static int blaze_layout_activity_moments = 2131558447;
    public static int blaze_layout_activity_stories = 2131558448;
    public static int blaze_layout_custom_single_progressbar = 2131558449;
    public static int blaze_layout_fragment_first_time_slide = 2131558450;
    public static int blaze_layout_fragment_stories = 2131558451;
    public static int blaze_layout_item_first_time_slide = 2131558452;
    public static int blaze_layout_item_moment = 2131558453;
    public static int blaze_layout_item_story = 2131558454;
    public static int blaze_layout_item_widget = 2131558455;
    public static int blaze_layout_moments = 2131558456;
    public static int blaze_layout_player_view = 2131558457;
    public static int blaze_layout_progress_bar = 2131558458;
    public static int blaze_layout_skeleton = 2131558459;
    public static int blaze_layout_skeleton_item_widget = 2131558460;
    public static int blaze_layout_widget = 2131558461;
    public static int blaze_layout_widget_list = 2131558462;

    private R$layout() {
    }
}
