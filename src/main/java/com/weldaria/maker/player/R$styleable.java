/*
 * Pairs arrays of attribute IDs with index constants so that a custom view can read its XML
 * attributes: the array is passed to obtainStyledAttributes, and each Name_attr constant indexes
 * the returned TypedArray.
 */
package com.weldaria.maker.player;

public final class R$styleable {
    /**
     * Each index equals the attribute's position in its array: VimeoPlayerView_loop is 3, and
     * VimeoPlayerView[3] is 0x7f0403b3, the value of R$attr.loop. Reordering either side makes
     * reads return the wrong attribute.
     */
    public static int VimeoPlayerView_aspectRatio = 0x00000000;
    public static int VimeoPlayerView_autoPlay = 0x00000001;
    public static int VimeoPlayerView_backgroundColor = 0x00000002;
    public static int VimeoPlayerView_loop = 0x00000003;
    public static int VimeoPlayerView_muted = 0x00000004;
    public static int VimeoPlayerView_quality = 0x00000005;
    public static int VimeoPlayerView_showFullscreenOption = 0x00000006;
    public static int VimeoPlayerView_showMenuOption = 0x00000007;
    public static int VimeoPlayerView_showOriginalControls = 0x00000008;
    public static int VimeoPlayerView_showTitle = 0x00000009;
    public static int VimeoPlayerView_topicColor = 0x0000000a;
    public static int YouTubePlayerSeekBar_color = 0x00000000;
    public static int YouTubePlayerSeekBar_fontSize = 0x00000001;
    public static int YouTubePlayerView_YtAutoPlay = 0x00000000;
    public static int YouTubePlayerView_enableAutomaticInitialization = 0x00000001;
    public static int YouTubePlayerView_handleNetworkEvents = 0x00000002;
    public static int YouTubePlayerView_videoId = 0x00000003;
    /**
     * Entries are in ascending order and each one matches an R$attr value, so an array and its
     * index constants must change together.
     */
    public static int[] VimeoPlayerView = {0x7f040046, 0x7f04004b, 0x7f040056, 0x7f0403b3, 0x7f040448, 0x7f040495, 0x7f0404f2, 0x7f0404f3, 0x7f0404f6, 0x7f0404fa, 0x7f0405ee };
    public static int[] YouTubePlayerSeekBar = {0x7f0401bd, 0x7f0402db };
    public static int[] YouTubePlayerView = {0x7f040002, 0x7f040275, 0x7f0402ed, 0x7f040616 };

    private R$styleable() {}
}
