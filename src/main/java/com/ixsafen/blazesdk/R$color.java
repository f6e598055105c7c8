package com.ixsafen.blazesdk;

/**
 * Final, with a private constructor below, so the fields are reached only statically.
 */
public final class R$color {
    /**
     * The blaze_ entries rise in steps of one from 2131099692 to 2131099735, 44 fields in all.
     * Names are in character-code order, so capitalised names such as blaze_Accent and
     * blaze_LiveChip come ahead of blaze_black.
     */
    public static int blaze_Accent = 2131099692;
    public static int blaze_DarkPrimary = 2131099693;
    public static int blaze_DarkSecondary = 2131099694;
    public static int blaze_DarkTertiary = 2131099695;
    public static int blaze_LightPrimary = 2131099696;
    public static int blaze_LightSecondary = 2131099697;
    public static int blaze_LiveChip = 2131099698;
    public static int blaze_black = 2131099699;
    public static int blaze_chipLiveBackground = 2131099700;
    public static int blaze_chipLiveReadBackground = 2131099701;
    public static int blaze_chipLiveReadText = 2131099702;
    public static int blaze_chipLiveTextColor = 2131099703;
    public static int blaze_chipNewBackground = 2131099704;
    public static int blaze_chipNewTextColor = 2131099705;
    public static int blaze_chipReadBackground = 2131099706;
    public static int blaze_chipReadText = 2131099707;
    public static int blaze_exo_black_opacity_60 = 2131099708;
    public static int blaze_exo_black_opacity_70 = 2131099709;
    public static int blaze_exo_bottom_bar_background = 2131099710;
    public static int blaze_exo_edit_mode_background_color = 2131099711;
    public static int blaze_exo_error_message_background_color = 2131099712;
    public static int blaze_exo_styled_error_message_background = 2131099713;
    public static int blaze_exo_white = 2131099714;
    public static int blaze_exo_white_opacity_70 = 2131099715;
    public static int blaze_first_time_slide_background_color = 2131099716;
    public static int blaze_first_time_slide_cta_button_color = 2131099717;
    public static int blaze_first_time_slide_cta_button_text_color = 2131099718;
    public static int blaze_first_time_slide_description_color = 2131099719;
    public static int blaze_first_time_slide_header_color = 2131099720;
    public static int blaze_first_time_slide_main_title_color = 2131099721;
    public static int blaze_first_time_slide_sub_title_color = 2131099722;
    public static int blaze_gray = 2131099723;
    public static int blaze_liveReadIndicator = 2131099724;
    public static int blaze_liveUnreadIndicator = 2131099725;
    public static int blaze_moments_cta_text_color = 2131099726;
    public static int blaze_moments_live_chip_color = 2131099727;
    public static int blaze_readIndicator = 2131099728;
    public static int blaze_skeleton_background = 2131099729;
    public static int blaze_skeleton_shimmer = 2131099730;
    public static int blaze_time_bar_buffered_color = 2131099731;
    public static int blaze_time_bar_unplayed_color = 2131099732;
    public static int blaze_transparent = 2131099733;
    public static int blaze_unreadIndicator = 2131099734;
    public static int blaze_white = 2131099735;
    /**
     * The progress_ ids start at 2131100637, which is 902 above blaze_white. The two groups are
     * therefore not one continuous range, and no loop or range check over these ids may treat them
     * as one.
     */
    public static int progress_max_active = 2131100637;
    public static int progress_primary = 2131100638;
    public static int progress_secondary = 2131100639;

    private R$color() {
    }
}
