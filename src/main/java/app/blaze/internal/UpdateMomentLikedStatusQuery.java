/*
 * Reusable Room update statement that sets the liked flag of one moment row; bind the flag first,
 * then the moment id.
 */
package app.blaze.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateMomentLikedStatusQuery extends SharedSQLiteStatement {
    public UpdateMomentLikedStatusQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE moments_liked_status SET is_liked = ? WHERE moment_id == ?";
    }
}
