package com.ixsafen.blazesdk;

/**
 * Final with a private constructor, so it only groups static fields and is never instantiated from
 * outside.
 */
public final class R$drawable {
    public static int blaze_drawable_background_cta = 2131230941;
    public static int blaze_drawable_circle_border = 2131230942;
    public static int blaze_drawable_ic_close = 2131230943;
    /**
     * The selected and unselected like icons, and the sound on and off icons further down, each
     * have their own id. These are separate from blaze_drawable_selector_like and
     * blaze_drawable_selector_sound.
     */
    public static int blaze_drawable_ic_like_selected = 2131230944;
    public static int blaze_drawable_ic_like_unselected = 2131230945;
    public static int blaze_drawable_ic_moments_next = 2131230946;
    public static int blaze_drawable_ic_moments_pause_tap = 2131230947;
    public static int blaze_drawable_ic_moments_prev = 2131230948;
    public static int blaze_drawable_ic_share = 2131230949;
    public static int blaze_drawable_ic_sound_off = 2131230950;
    public static int blaze_drawable_ic_sound_on = 2131230951;
    public static int blaze_drawable_ic_story_backward_tap = 2131230952;
    public static int blaze_drawable_ic_story_forward_tap = 2131230953;
    public static int blaze_drawable_ic_story_pause_hold = 2131230954;
    public static int blaze_drawable_ic_story_transitions = 2131230955;
    public static int blaze_drawable_moments_player_play_icon = 2131230956;
    public static int blaze_drawable_moments_share = 2131230957;
    public static int blaze_drawable_selector_like = 2131230958;
    public static int blaze_drawable_selector_sound = 2131230959;
    public static int blaze_drawable_skeleton = 2131230960;
    public static int blaze_drawable_video_frame = 2131230961;
    public static int blaze_drawable_view_rounded_corners_all = 2131230962;

    private R$drawable() {
    }
}
