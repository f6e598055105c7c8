/*
 * Holds one raw resource ID in the common package's own R namespace.
 */
package com.weldaria.maker.common;

public final class R$raw {
    public static int keep_resources = 0x7f110002;

    private R$raw() {}
}
