package com.ixsafen.blazesdk;

/**
 * Integer resource IDs, not the opacity percentages themselves. 2131427332 is 0x7F0B0004; read the
 * value with Resources.getInteger.
 */
public final class R$integer {
    public static int blaze_exo_media_button_opacity_percentage_disabled = 2131427332;
    public static int blaze_exo_media_button_opacity_percentage_enabled = 2131427333;

    private R$integer() {
    }
}
