package app.blaze.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.features.moments.models.local.MomentViewed;

/**
 * Room database insertion adapter that:
 * - Defines the SQL insert query for {@code MomentViewed} entities.
 * - Specifies how to bind {@code MomentViewed} fields to an insert statement.
 * - Used by Room for storing viewed moments.
 */
public final class MomentViewedInsertionAdapter2 extends EntityInsertionAdapter<MomentViewed> {
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, MomentViewed momentViewed) {
        // Indexes follow the column order in createQuery: moment_id, then is_synced.
        if (momentViewed.getMomentId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, momentViewed.getMomentId());
        }
        // Stored as 1 or 0 because SQLite has no boolean type.
        supportSQLiteStatement.bindLong(2, momentViewed.isSynced() ? 1L : 0L);
    }

    public MomentViewedInsertionAdapter2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // This is a plain INSERT, unlike the page-status adapter's OR IGNORE, so a row that breaks
        // a table constraint fails instead of being skipped.
        return "INSERT INTO `moments_viewed` (`moment_id`,`is_synced`) VALUES (?,?)";
    }
}
