package app.blaze.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room shared SQL statement that:
 * - Deletes all rows from the {@code stories_pages_status} table.
 * - Provides a reusable delete query for clearing story page statuses.
 */
public final class DeleteStoryPageStatusStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // There is no WHERE clause and no bind parameter, so every row is removed and the
        // statement can be reused unchanged.
        return "DELETE FROM stories_pages_status";
    }

    public DeleteStoryPageStatusStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
