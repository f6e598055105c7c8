/*
 * Reads the typed moment fragment arguments parcelable from a bundle; an absent key yields null.
 */
package app.blaze.internal;

import android.os.Bundle;

public final class MomentFragmentArgsReader {

    public static Object readMomentFragmentArgs(Bundle bundle) {
        return bundle.getParcelable("moment_fragment_args", MomentFragmentArgs.class);
    }
}
