/*
 * Gives Room the SQL for a shared statement with no arguments, which Room compiles once and hands
 * out through acquire and release.
 */
package app.blaze.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every liked flag (MomentsLikedDao.clearViewed).
 */
public final class ClearLikedStatusStatement extends SharedSQLiteStatement {
    public ClearLikedStatusStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM moments_liked_status";
    }
}
