/*
 * Room update adapter that rewrites the page id, story id and synced flag of a
 * stories_pages_status row and matches the row by its page id. bind fills the four placeholders of
 * createQuery's statement in order.
 */
package app.blaze.internal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.features.stories.models.local.StoryPageStatus;

public final class StoryPageStatusUpdateAdapter extends EntityDeletionOrUpdateAdapter<StoryPageStatus> {
    public StoryPageStatusUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, StoryPageStatus storyPageStatus) {
        StoryPageStatus pageStatus = storyPageStatus;
        if (pageStatus.getPageId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pageStatus.getPageId());
        }
        if (pageStatus.getStoryId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, pageStatus.getStoryId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(3, pageStatus.isSynced() ? 1L : 0L);
        // The WHERE placeholder gets the same page id, so the key is written back unchanged. A
        // null page id binds NULL, and an = comparison with NULL matches no row.
        if (pageStatus.getPageId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, pageStatus.getPageId());
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE `stories_pages_status` SET `page_id` = ?,`story_id` = ?,`is_synced` = ? WHERE `page_id` = ?";
    }
}
