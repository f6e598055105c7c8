package com.ixsafen.blazesdk;

/**
 * Final with a private constructor, so it serves only as a holder for static fields.
 */
public final class R$style {
    public static int blaze_BlazeActivityTheme = 2131952814;
    /**
     * Names such as blaze_ExoMediaButton and blaze_ExoMediaButton_Play look like families, but
     * each field is a standalone int. This class records no parent link between them.
     */
    public static int blaze_ExoMediaButton = 2131952815;
    public static int blaze_ExoMediaButton_FastForward = 2131952816;
    public static int blaze_ExoMediaButton_Next = 2131952817;
    public static int blaze_ExoMediaButton_Pause = 2131952818;
    public static int blaze_ExoMediaButton_Play = 2131952819;
    public static int blaze_ExoMediaButton_Previous = 2131952820;
    public static int blaze_ExoMediaButton_Rewind = 2131952821;
    public static int blaze_ExoMediaButton_VR = 2131952822;
    /**
     * By name, the Button_Bottom_ and Button_Center_ entries split the control buttons into
     * bottom-bar and center sets. CC, VR and FullScreen are among the bottom ones, and PlayPause,
     * Next and Previous are among the center ones.
     */
    public static int blaze_ExoStyledControls = 2131952823;
    public static int blaze_ExoStyledControls_Button = 2131952824;
    public static int blaze_ExoStyledControls_Button_Bottom = 2131952825;
    public static int blaze_ExoStyledControls_Button_Bottom_AudioTrack = 2131952826;
    public static int blaze_ExoStyledControls_Button_Bottom_CC = 2131952827;
    public static int blaze_ExoStyledControls_Button_Bottom_FullScreen = 2131952828;
    public static int blaze_ExoStyledControls_Button_Bottom_OverflowHide = 2131952829;
    public static int blaze_ExoStyledControls_Button_Bottom_OverflowShow = 2131952830;
    public static int blaze_ExoStyledControls_Button_Bottom_PlaybackSpeed = 2131952831;
    public static int blaze_ExoStyledControls_Button_Bottom_RepeatToggle = 2131952832;
    public static int blaze_ExoStyledControls_Button_Bottom_Settings = 2131952833;
    public static int blaze_ExoStyledControls_Button_Bottom_Shuffle = 2131952834;
    public static int blaze_ExoStyledControls_Button_Bottom_VR = 2131952835;
    public static int blaze_ExoStyledControls_Button_Center = 2131952836;
    public static int blaze_ExoStyledControls_Button_Center_FfwdWithAmount = 2131952837;
    public static int blaze_ExoStyledControls_Button_Center_Next = 2131952838;
    public static int blaze_ExoStyledControls_Button_Center_PlayPause = 2131952839;
    public static int blaze_ExoStyledControls_Button_Center_Previous = 2131952840;
    public static int blaze_ExoStyledControls_Button_Center_RewWithAmount = 2131952841;
    /**
     * TimeBar and the four TimeText entries (base, Duration, Position, Separator) are distinct
     * ids.
     */
    public static int blaze_ExoStyledControls_TimeBar = 2131952842;
    public static int blaze_ExoStyledControls_TimeText = 2131952843;
    public static int blaze_ExoStyledControls_TimeText_Duration = 2131952844;
    public static int blaze_ExoStyledControls_TimeText_Position = 2131952845;
    public static int blaze_ExoStyledControls_TimeText_Separator = 2131952846;
    /**
     * The six font styles come after the Exo entries because capitals sort by character code:
     * blaze_PlayerCTAFont follows blaze_ExoStyledControls_TimeText_Separator, and
     * blaze_PlayerTimeStampFont comes before blaze_widgetChipFont.
     */
    public static int blaze_PlayerCTAFont = 2131952847;
    public static int blaze_PlayerStoryNameFont = 2131952848;
    public static int blaze_PlayerTimeStampFont = 2131952849;
    public static int blaze_widgetChipFont = 2131952850;
    public static int blaze_widgetStoryNameCircularTileFont = 2131952851;
    public static int blaze_widgetStoryNameRectangularTileFont = 2131952852;

    private R$style() {
    }
}
