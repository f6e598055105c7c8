package com.ixsafen.blazesdk;

public final class R$xml {
    /**
     * The only xml entry. 2132082688 is exactly 0x7F150000, which is entry 0 of type 0x15.
     */
    public static int backup_rules = 2132082688;

    private R$xml() {
    }
}
