/*
 * Shared Room statement that sets response on the analytics_track row with the given id. Bind the
 * response first and the id second.
 */
package app.blaze.internal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAnalyticsTrackResponseStatement extends SharedSQLiteStatement {
    public UpdateAnalyticsTrackResponseStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String _query = "UPDATE analytics_track SET response=? WHERE id = ?";
        return _query;
    }
}
