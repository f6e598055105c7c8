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

    /** The oldest tracks, at most count of them, for one upload. */
    public abstract List<AnalyticsTrackLocal> batch(int count);

    /** Removes the tracks of the given ids (sent, or refused for good). */
    public abstract void delete(List<Long> ids);
}
