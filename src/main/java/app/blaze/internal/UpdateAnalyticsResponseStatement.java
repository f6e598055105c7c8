/*
 * Reusable Room statement that sets the response column of the analytics_do_not_track row with a
 * given id. Callers bind the response to placeholder 1 and the id to placeholder 2.
 */
package app.blaze.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAnalyticsResponseStatement extends SharedSQLiteStatement {
    public UpdateAnalyticsResponseStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE analytics_do_not_track SET response=? WHERE id = ?";
    }
}
