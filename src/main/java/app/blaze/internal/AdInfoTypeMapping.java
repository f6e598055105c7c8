/*
 * Builds a table from AdInfoType ordinal to a case number: 1 for CUSTOM_NATIVE, 2 for IMA, and 0
 * for every other constant.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.ads.models.ui.AdInfoType;

public abstract class AdInfoTypeMapping {
    // Maps AdInfoType ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$blaze$blazesdk$ads$models$ui$AdInfoType;

    static {
        int[] ordinals = new int[AdInfoType.values().length];
        try {
            // Each store has its own try block, so a constant absent at run time leaves its slot
            // at 0 and class loading still succeeds.
            ordinals[AdInfoType.CUSTOM_NATIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdInfoType.IMA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$blaze$blazesdk$ads$models$ui$AdInfoType = ordinals;
    }
}
