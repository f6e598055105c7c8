/*
 * Holds view ID resource ints that are used to find views declared in this package's layouts.
 */
package com.weldaria.maker.football;

public final class R$id {
    public static int button4 = 0x7f0a015c;
    public static int compose_view = 0x7f0a019f;
    public static int rcyl_poll_list = 0x7f0a040f;
    public static int textView7 = 0x7f0a04b8;
    public static int widget_view = 0x7f0a058d;

    private R$id() {}
}
