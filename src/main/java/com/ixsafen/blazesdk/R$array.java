package com.ixsafen.blazesdk;

public final class R$array {
    /**
     * The only array entry. 2130903040 is exactly 0x7F030000, which is entry 0 of type 0x03.
     */
    public static int blaze_exo_controls_playback_speeds = 2130903040;

    private R$array() {
    }
}
