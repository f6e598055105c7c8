/*
 * Declares attribute resource IDs for this package's custom views. The arrays in R$styleable
 * repeat these exact values, so R$styleable.VimeoPlayerView[3] equals loop here. Changing a value
 * here without changing the matching array entry would break that link and make attribute reads
 * miss.
 */
package com.weldaria.maker.player;

public final class R$attr {
    public static int YtAutoPlay = 0x7f040002;
    public static int aspectRatio = 0x7f040046;
    public static int autoPlay = 0x7f04004b;
    public static int backgroundColor = 0x7f040056;
    public static int color = 0x7f0401bd;
    public static int enableAutomaticInitialization = 0x7f040275;
    public static int fontSize = 0x7f0402db;
    public static int handleNetworkEvents = 0x7f0402ed;
    public static int loop = 0x7f0403b3;
    public static int muted = 0x7f040448;
    public static int quality = 0x7f040495;
    public static int showFullscreenOption = 0x7f0404f2;
    public static int showMenuOption = 0x7f0404f3;
    public static int showOriginalControls = 0x7f0404f6;
    public static int showTitle = 0x7f0404fa;
    public static int topicColor = 0x7f0405ee;
    public static int videoId = 0x7f040616;

    private R$attr() {}
}
