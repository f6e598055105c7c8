package app.blaze.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.features.stories.models.local.StoryPageStatus;

/**
 * Room database insertion adapter that:
 * - Defines the SQL insert query for {@code StoryPageStatus} entities.
 * - Specifies how to bind {@code StoryPageStatus} fields to an insert statement.
 * - Used by Room for storing story page statuses.
 */
public final class StoryPageStatusInsertionAdapter extends EntityInsertionAdapter<StoryPageStatus> {
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, StoryPageStatus storyPageStatus) {
        // Parameter indexes are 1-based and follow the column order in createQuery: page_id,
        // story_id, is_synced.
        if (storyPageStatus.getPageId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, storyPageStatus.getPageId());
        }
        if (storyPageStatus.getStoryId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, storyPageStatus.getStoryId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        supportSQLiteStatement.bindLong(3, storyPageStatus.isSynced() ? 1L : 0L);
    }

    public StoryPageStatusInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR IGNORE skips a row that conflicts with a table constraint, so an existing row keeps
        // its stored is_synced value.
        return "INSERT OR IGNORE INTO `stories_pages_status` (`page_id`,`story_id`,`is_synced`) VALUES (?,?,?)";
    }
}
