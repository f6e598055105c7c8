package com.ixsafen.blazesdk;

/**
 * Plural IDs, starting at entry 0: 2131755008 is exactly 0x7F100000. Read them with
 * getQuantityString, which takes a count to choose the form.
 */
public final class R$plurals {
    public static int blaze_exo_controls_fastforward_by_amount_description = 2131755008;
    public static int blaze_exo_controls_rewind_by_amount_description = 2131755009;

    private R$plurals() {
    }
}
