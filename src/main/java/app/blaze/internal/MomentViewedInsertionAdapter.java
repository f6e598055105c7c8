/*
 * Room insertion adapter that writes MomentViewed entities into moments_viewed: createQuery
 * supplies the SQL and bind fills its two placeholders from each entity.
 */
package app.blaze.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.features.moments.models.local.MomentViewed;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MomentViewedInsertionAdapter extends EntityInsertionAdapter {
  public MomentViewedInsertionAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR IGNORE skips a row that conflicts with an existing key instead of failing the insert.
    return "INSERT OR IGNORE INTO `moments_viewed` (`moment_id`,`is_synced`) VALUES (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final Object value) {
    final MomentViewed entity = (MomentViewed) value;
    if (entity.getMomentId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getMomentId());
    }
    // Stored as 1 or 0, since SQLite has no boolean column type.
    final int _tmp = entity.isSynced() ? 1 : 0;
    statement.bindLong(2, _tmp);
  }
}
