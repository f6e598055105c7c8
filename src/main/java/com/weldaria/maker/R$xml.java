/*
 * Holds a single XML resource ID as a mutable static int.
 */
package com.weldaria.maker;

public final class R$xml {
    public static int remote_config_defaults = 0x7f150004;

    private R$xml() {}
}
