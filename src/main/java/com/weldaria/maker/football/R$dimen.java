/*
 * Holds one dimension resource ID, which is resolved through Resources to get a size.
 */
package com.weldaria.maker.football;

public final class R$dimen {
    public static int poll_list_item_separator_height = 0x7f070544;

    private R$dimen() {}
}
