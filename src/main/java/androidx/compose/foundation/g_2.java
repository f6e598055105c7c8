/*
 * Helpers that store a Dp inspector property and sum three ints.
 */
package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import com.google.android.gms.internal.ads.zzgza;

public final class g_2 {
    public static ValueElementSequence b(float dp, ValueElementSequence sequence, String name, InspectorInfo info) {
        // The Dp is boxed because the sequence stores objects.
        sequence.set(name, Dp.box_impl(dp));
        return info.getProperties();
    }

    public static int a(int value, int first, int second) {
        // The int sum wraps on overflow without any error.
        return zzgza.zzz(value) + first + second;
    }
}
