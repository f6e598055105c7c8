/*
 * Folds a Dp hash into a running hash as (hash + accumulated) * factor.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Dp;

public final class f_2 {
    public static int a(float dp, int accumulated, int factor) {
        return (Dp.hashCode_impl(dp) + accumulated) * factor;
    }
}
