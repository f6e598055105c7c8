/*
 * Ordinal-indexed table giving FIXED_RATIO_9_16 case 1 and RESIZE_ASPECT_FILL_CENTER_CROP case 2
 * for switches on display mode; other constants read 0.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode;

public abstract class PlayerDisplayModeMappings {
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$players$BlazePlayerDisplayMode;

    static {
        int[] displayModes = new int[BlazePlayerDisplayMode.values().length];
        // A constant missing at run time only skips its own entry.
        try {
            displayModes[BlazePlayerDisplayMode.FIXED_RATIO_9_16.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            displayModes[BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$blazesdk$style$players$BlazePlayerDisplayMode = displayModes;
    }
}
