/*
 * Declares storage for do-not-track analytics records, which callers insert in bulk, read back in
 * batches of a chosen size, update by id list and count.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.analytics.AnalyticsDoNotTrackLocal;

import java.util.ArrayList;
import java.util.List;

public abstract class AnalyticsDoNotTrackDao {
    public abstract List insertAll(AnalyticsDoNotTrackLocal... analyticsDoNotTrackLocal);

    public abstract void updateAll(List<Long> ids);

    public abstract ArrayList<AnalyticsDoNotTrackLocal> getBatch(int batchSize);

    public abstract int count();
}
