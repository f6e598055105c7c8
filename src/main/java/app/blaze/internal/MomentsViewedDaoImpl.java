/*
 * Runs inserts, reads, a count and a delete-all on the moments_viewed table through Room. Each
 * write runs in a transaction that commits only when setTransactionSuccessful is reached, so an
 * exception before that rolls the write back. Both row reads pass through one helper that maps
 * moment_id and is_synced to MomentViewed. Every method first asserts that Room is not inside a
 * suspending transaction.
 */
package app.blaze.internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.features.moments.models.local.MomentViewed;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the viewed moments (table moments_viewed), wired by hand like MomentsDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MomentsViewedDaoImpl extends MomentsViewedDao {
    public final RoomDatabase database;

    // The adapter and the delete statement are created once in the constructor and reused by every
    // call.
    public final MomentViewedInsertionAdapter insertionAdapter;

    public final ClearMomentsViewedStatement deleteAllStatement;

    public MomentsViewedDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MomentViewedInsertionAdapter(database);
        this.deleteAllStatement = new ClearMomentsViewedStatement(database);
    }

    @Override
    public long insertViewed(MomentViewed viewed) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id. If the insert throws, endTransaction rolls back because
            // setTransactionSuccessful was not reached.
            long _result = this.insertionAdapter.insertAndReturnId(viewed);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList insertAllViewed(ArrayList viewed) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows go in one transaction, so one failing row drops them all. The ids come back
            // in input order and are copied to match the ArrayList return type.
            ArrayList _result = new ArrayList(this.insertionAdapter.insertAndReturnIdsList(viewed));
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List getViewedByIds(List momentsId) {
        StringBuilder _sql = StringUtil.newStringBuilder();
        _sql.append("SELECT * FROM moments_viewed WHERE moment_id IN (");
        // One placeholder is added per id, bound from index 1; for ids a and b the SQL ends in IN
        // (?,?).
        StringUtil.appendPlaceholders(_sql, momentsId.size());
        _sql.append(")");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), momentsId.size());
        int _argIndex = 1;
        for (Object _item : momentsId) {
            // String.valueOf turns each element to text, so a null element binds the text null
            // rather than SQL NULL.
            _statement.bindString(_argIndex++, String.valueOf(_item));
        }
        return read(_statement);
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it is returned to Room even when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM moments_viewed", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // COUNT(*) yields one row; the 0 covers only a cursor with no first row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getAll() {
        // The query is released inside read, so it is acquired fresh on every call.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM moments_viewed", 0));
    }

    // Shared by getViewedByIds and getAll. Columns are found by name, and is_synced reads as true
    // for any nonzero value. The cursor is closed and the query released in every case, so callers
    // must not reuse the statement afterwards.
    private ArrayList read(RoomSQLiteQuery _statement) {
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfMomentId = _cursor.getColumnIndexOrThrow("moment_id");
            int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("is_synced");
            ArrayList<MomentViewed> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new MomentViewed(_cursor.getString(_cursorIndexOfMomentId), _cursor.getInt(_cursorIndexOfIsSynced) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
