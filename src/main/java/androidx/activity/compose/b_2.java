/*
 * Compose helpers that each combine a step with the composer call that follows it: remembering a
 * scope canceller, building a column measure policy and then opening a replaceable group, and
 * concatenating five strings in order.
 */
package androidx.activity.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlinx.coroutines.CoroutineScope;

public final class b_2 {

    public static CompositionScopedCoroutineScopeCanceller a(CoroutineScope coroutineScope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
        // Records the new canceller as the remembered value so that later recompositions reuse it
        // rather than building another.
        composer.updateRememberedValue(canceller);
        return canceller;
    }

    public static MeasurePolicy b(Arrangement arrangement, Alignment.Horizontal horizontal, Composer composer, int changed, int key) {
        MeasurePolicy measurePolicy;
        measurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontal, composer, changed);
        // The group opens only after the policy is computed, and the caller must close it with
        // endReplaceableGroup.
        composer.startReplaceableGroup(key);
        return measurePolicy;
    }

    public static StringBuilder c(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
