/*
 * Holds dimension resource IDs for the player package; _8dp and ayp_8dp are separate resources
 * with separate IDs, so resolving one tells nothing about the other's value.
 */
package com.weldaria.maker.player;

public final class R$dimen {
    public static int _12dp = 0x7f070000;
    public static int _8dp = 0x7f070001;
    public static int ayp_12sp = 0x7f070057;
    public static int ayp_8dp = 0x7f070058;
    public static int ayp_menu_dialog_container_margin = 0x7f070059;
    public static int ayp_menu_item_padding = 0x7f07005a;
    public static int ayp_menu_item_text_size = 0x7f07005b;

    private R$dimen() {}
}
