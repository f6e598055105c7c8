/*
 * Room insertion adapter that writes AnalyticsTrackLocal values into the analytics_track table.
 * bind fills the four placeholders of the createQuery statement in column order: id, request,
 * response, type.
 */
package app.blaze.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.analytics.AnalyticsTrackLocal;

public final class AnalyticsTrackInsertAdapter extends EntityInsertionAdapter<AnalyticsTrackLocal> {
    public AnalyticsTrackInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, AnalyticsTrackLocal value) {
        // The statement wraps this placeholder in nullif(?, 0), so an id of 0 is stored as NULL
        // rather than as the number 0.
        statement.bindLong(1, value.getId());
        // Each nullable string column is bound with bindNull when absent and with bindString
        // otherwise. Positions 2, 3 and 4 must match the column order in createQuery.
        if (value.getRequest() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getRequest());
        }
        if (value.getResponse() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getResponse());
        }
        if (value.getEventType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getEventType());
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the existing row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `analytics_track` (`id`,`request`,`response`,`type`) VALUES (nullif(?, 0),?,?,?)";
    }
}
