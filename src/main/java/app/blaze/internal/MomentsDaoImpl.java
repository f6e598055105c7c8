/*
 * Room-backed implementation of the liked-status DAO. Each write runs inside its own transaction,
 * either through the insert adapter or through shared statements that are acquired per call and
 * released in finally. isLiked runs a pooled query and reads the first row through a cursor. Every
 * method asserts it is not inside a suspending transaction before touching the database.
 */
package app.blaze.internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.features.moments.models.local.MomentLikedStatus;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MomentsDaoImpl extends  MomentsLikedDao {
    public final RoomDatabase database;

    // The adapter and both statements are built once from the same database in the constructor and
    // reused by every call.
    public final MomentLikedStatusInsertAdapter insertLikedAdapter;

    public final UpdateMomentLikedStatusQuery updateLikedStatement;

    public final ClearLikedStatusStatement clearViewedStatement;

    public MomentsDaoImpl(RoomDatabase database2) {
        this.database = database2;
        this.insertLikedAdapter = new MomentLikedStatusInsertAdapter(database2);
        this.updateLikedStatement = new UpdateMomentLikedStatusQuery(database2);
        this.clearViewedStatement = new ClearLikedStatusStatement(database2);
    }

    // Binds 1 or 0 for isLiked as the first argument, and the id, or SQL NULL, as the second.
    // Returns how many rows changed, which is 0 when no row matches.
    @Override
    public int updateLikedStatus(String momentId, boolean isLiked) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateLikedStatement.acquire();
        int _tmp = isLiked ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (momentId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, momentId);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the transaction back. release always returns the statement for reuse.
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateLikedStatement.release(_stmt);
        }
    }

    @Override
    public long insertLikedStatus(MomentLikedStatus likedStatus) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result = this.insertLikedAdapter.insertAndReturnId(likedStatus);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearViewed() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.clearViewedStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearViewedStatement.release(_stmt);
        }
    }

    // A stored 1 yields true and a stored 0 yields false; with no matching row the result is also
    // false.
    @Override
    public boolean isLiked(String momentId) {
        final String _sql = "SELECT is_liked FROM moments_liked_status WHERE moment_id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, momentId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
