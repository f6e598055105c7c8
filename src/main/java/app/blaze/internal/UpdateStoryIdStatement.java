/*
 * Reusable Room statement that sets story_id on every stories_pages_status row with a given
 * page_id. The story id binds to placeholder 1 and the page id to placeholder 2.
 */
package app.blaze.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStoryIdStatement extends SharedSQLiteStatement {
    public UpdateStoryIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE stories_pages_status SET story_id = ? WHERE page_id == ?";
    }
}
