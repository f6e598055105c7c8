/*
 * Holds layout resource IDs; each is passed to an inflater to build the matching view hierarchy.
 */
package com.weldaria.maker.football;

public final class R$layout {
    public static int compose_poll_view = 0x7f0d0047;
    public static int custom_poll_widget = 0x7f0d004e;
    public static int poll_list_item = 0x7f0d0102;
    public static int poll_widget_layout = 0x7f0d0103;

    private R$layout() {}
}
