/*
 * Plays one of two roles, chosen by constructor. With a Clock, it decides sample eviction through
 * SlidingWeightedAverageBandwidthStatistic.a, given d, the clock and the deque. With the event
 * store, it purges events whose timestamp is before cutoff d. The purge first records each
 * transport's count of old events as dropped for being too old, then deletes those same rows.
 */
package androidx.media3.exoplayer.upstream.experimental;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import androidx.media3.common.util.Clock;

import java.util.Deque;

import persistence.ExoPlayerHolder;

import schema.DatabaseColumns;

// Field e holds a Clock for sample eviction or the event store for deleting old events.
public final class c_2 implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, ExoPlayerHolder.Operation {
    /**
     * The cutoff timestamp for purging, or the value handed to the eviction check.
     */
    public final long d;
    public final Object e;

    /**
     * The argument order, (long, Clock) or (holder, long), tells the two roles apart.
     */
    public c_2(long d, Clock e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public final Object apply_2(Object obj) {
        // Valid only for the instance built with the event store; a Clock here fails the cast.
        ExoPlayerHolder exoPlayerHolder = (ExoPlayerHolder) this.e;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        DatabaseColumns columns = ExoPlayerHolder.databaseColumns;
        // Throws NullPointerException at once if the holder is null.
        exoPlayerHolder.getClass();
        // One argument array serves both the count query and the delete, so both use the same
        // cutoff. For example, d = 1000 counts and then removes rows whose timestamp_ms is below
        // 1000.
        String[] args = {String.valueOf(this.d)};
        ExoPlayerHolder.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), cursor -> {
            // One row a transport: its count of old events (column 0) and its name (column 1).
            while (cursor.moveToNext()) {
                exoPlayerHolder.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
            }
            return null;
        });
        // Returns the number of deleted rows, boxed as an Integer.
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
    }

    @Override
    public final boolean shouldEvictSample(Deque deque) {
        // Valid only when e holds a Clock.
        return SlidingWeightedAverageBandwidthStatistic.a(this.d, (Clock) this.e, deque);
    }

    public c_2(ExoPlayerHolder e, long d) {
        this.e = e;
        this.d = d;
    }
}
