/*
 * Orders moments by sortKey using Kotlin's compareValues, which places a null key before any
 * non-null key.
 */
package app.blaze.internal;

import kotlin.comparisons.ComparisonsKt;
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel;

import java.util.Comparator;

public final class MomentsComparator implements Comparator<MomentsModel> {
    @Override
    public final int compare(MomentsModel momentsModel, MomentsModel momentsModel2) {
        return ComparisonsKt.compareValues(momentsModel.sortKey, momentsModel2.sortKey);
    }
}
