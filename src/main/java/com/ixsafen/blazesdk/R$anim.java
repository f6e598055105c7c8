/*
 * Ids for five animation resources, held in non-final public static fields that code reads at run
 * time.
 */
package com.ixsafen.blazesdk;

public final class R$anim {
    public static int blaze_anim_click = 2130771980;
    public static int blaze_anim_fade_in = 2130771981;
    public static int blaze_anim_fade_out = 2130771982;
    public static int blaze_anim_ima_fade_in = 2130771983;
    public static int blaze_anim_ima_fade_out = 2130771984;

    private R$anim() {
    }
}
