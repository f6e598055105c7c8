package app.blaze.internal;

import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel;

import java.util.Comparator;

public final class MomentsComparator implements Comparator<MomentsModel> {
    @Override
    public final int compare(MomentsModel momentsModel, MomentsModel momentsModel2) {
        // A null model throws here, because sortKey is read directly.
        return gw.s1_2.i(momentsModel.sortKey, momentsModel2.sortKey);
    }
}
