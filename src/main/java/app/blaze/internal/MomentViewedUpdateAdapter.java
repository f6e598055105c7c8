/*
 * Room update adapter that writes a MomentViewed row back to moments_viewed, matching the row by
 * its moment id. Room builds the statement from createQuery and calls bind for each entity to fill
 * the three placeholders.
 */
package app.blaze.internal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.features.moments.models.local.MomentViewed;

public final class MomentViewedUpdateAdapter extends EntityDeletionOrUpdateAdapter<MomentViewed> {
    public MomentViewedUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override //androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // moment_id is both set and matched, with the same value bound to both, so the key stays
        // unchanged and only is_synced changes.
        return "UPDATE `moments_viewed` SET `moment_id` = ?,`is_synced` = ? WHERE `moment_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MomentViewed momentViewed) {
        MomentViewed viewed = momentViewed;
        // A null id binds SQL NULL, and since NULL never equals anything in a WHERE clause, such
        // an entity updates no rows.
        if (viewed.getMomentId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, viewed.getMomentId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 when synced and 0 otherwise.
        supportSQLiteStatement.bindLong(2, viewed.isSynced() ? 1L : 0L);
        if (viewed.getMomentId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, viewed.getMomentId());
        }
    }
}
