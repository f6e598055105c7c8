/*
 * Lookup table that turns a ParcelableKind ordinal into a branch number from 1 to 7 for switch
 * statements over that enum. Each slot is written inside its own try block, and any ordinal that
 * is never assigned keeps the value 0. For example, the line mapping[0] = 3 sends the constant
 * with ordinal 0 to branch 3.
 */
package app.blaze.internal;

import android.os.Parcelable;

public abstract class ParcelableKindSwitchMap {
    // Maps each ParcelableKind ordinal to its switch branch.
    public static final int[] $SwitchMap$internal$ParcelableKind;

    static {
        // Sized from values().length, but the literal indexes below go up to 6, so the enum needs
        // at least seven constants. An ArrayIndexOutOfBoundsException would not be caught by the
        // NoSuchFieldError handlers.
        int[] mapping = new int[ParcelableKind.values().length];
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ParcelableKind> creator = ParcelableKind.CREATOR;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ParcelableKind> creator = ParcelableKind.CREATOR;
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ParcelableKind> creator = ParcelableKind.CREATOR;
            mapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ParcelableKind> creator = ParcelableKind.CREATOR;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ParcelableKind> creator = ParcelableKind.CREATOR;
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ParcelableKind> creator = ParcelableKind.CREATOR;
            mapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        // Published only after all slots are filled, so readers never see a partly built table.
        $SwitchMap$internal$ParcelableKind = mapping;
    }
}
