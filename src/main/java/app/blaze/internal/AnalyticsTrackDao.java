package app.blaze.internal;

import com.ixsafen.blazesdk.analytics.AnalyticsTrackLocal;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage contract for analytics tracks, which are read back in batches of batchSize.
 */
public abstract class AnalyticsTrackDao {

    public abstract int count();

    public abstract ArrayList getBatch(int batchSize);

    public abstract List insertTracks(AnalyticsTrackLocal... tracks);

    public abstract void updateTracks(ArrayList listOfTracks);
}
