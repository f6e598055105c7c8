/*
 * Room insertion adapter that writes MomentLikedStatus values into moments_liked_status, binding
 * the moment id and the liked flag.
 */
package app.blaze.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.features.moments.models.local.MomentLikedStatus;

public final class MomentLikedStatusInsertAdapter extends EntityInsertionAdapter<MomentLikedStatus> {
    public MomentLikedStatusInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MomentLikedStatus value) {
        if (value.getMomentId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getMomentId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for liked and 0 otherwise.
        statement.bindLong(2, value.isLiked() ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a row that conflicts on a unique key, so inserting for a moment that
        // already has a row leaves its stored is_liked unchanged.
        return "INSERT OR IGNORE INTO `moments_liked_status` (`moment_id`,`is_liked`) VALUES (?,?)";
    }
}
