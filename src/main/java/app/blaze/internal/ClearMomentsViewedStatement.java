/*
 * Room shared statement whose query deletes every row of moments_viewed. Callers acquire it,
 * execute it and release it for reuse.
 */
package app.blaze.internal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearMomentsViewedStatement extends SharedSQLiteStatement {
    public ClearMomentsViewedStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String _query = "DELETE FROM moments_viewed";
        return _query;
    }
}
