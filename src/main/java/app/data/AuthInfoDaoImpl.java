/*
 * Implements AuthInfoDao over one RoomDatabase. The constructor builds an insertion adapter, an
 * update adapter and a deletion adapter on that database. Each write method wraps its adapter call
 * in a Callable that begins and ends a transaction. Every method returns through
 * CoroutinesRoom.execute, which makes it a suspend call for Kotlin: the Object result is either
 * the value or the suspension marker, and the Continuation receives the value later. The read maps
 * the first row of the AuthInfo table into an AuthInfoTable.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.entity.AuthInfoTable;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed access to AuthInfo. Reads run outside a transaction, and every write runs in its
 * own transaction through CoroutinesRoom.execute.
 */
public final class AuthInfoDaoImpl implements AuthInfoDao {
    /**
     * All three adapters and the read query run against this one database, which the constructor
     * also gives to each adapter.
     */
    public final RoomDatabase __db;

    public final AuthInfoInsertionAdapter __insertionAdapterOfAuthInfoTable;

    public final AuthInfoDeletionAdapter __deletionAdapterOfAuthInfoTable;

    public final AuthInfoUpdateAdapter __updateAdapterOfAuthInfoTable;

    public AuthInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAuthInfoTable = new AuthInfoInsertionAdapter(__db);
        this.__deletionAdapterOfAuthInfoTable = new AuthInfoDeletionAdapter(__db);
        this.__updateAdapterOfAuthInfoTable = new AuthInfoUpdateAdapter(__db);
    }

    @Override
    public Object insertAuthInfo(AuthInfoTable authInfo, Continuation<? super Unit> continuation) {
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the insert back. The exception then reaches the caller
                // through the coroutine.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAuthInfoTable.insert(authInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        };
        // The true flag tells Room that the callable needs a transaction, so Room runs it on its
        // transaction dispatcher rather than its query dispatcher.
        return CoroutinesRoom.execute(__db, true, _callable, continuation);
    }

    @Override
    public Object updateAuthInfo(AuthInfoTable authInfo, Continuation<? super Unit> continuation) {
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfAuthInfoTable.handle(authInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(__db, true, _callable, continuation);
    }

    @Override
    public Object deleteAuthInfo(AuthInfoTable authInfo, Continuation<? super Unit> continuation) {
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // As with insert and update, nothing is removed if the adapter throws, because
                    // the transaction is never marked successful.
                    __deletionAdapterOfAuthInfoTable.handle(authInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(__db, true, _callable, continuation);
    }

    @Override
    public Object getAllAuthInfo(Continuation<? super AuthInfoTable> continuation) {
        // The statement comes from a pool and has no bind arguments. It is released in the finally
        // block below, so each call acquires its own statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AuthInfo", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<AuthInfoTable> _callable = new Callable<AuthInfoTable>() {
            @Override
            public AuthInfoTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each lookup throws if its column is missing from the result, so a renamed
                    // column fails here instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                    final int _cursorIndexOfIdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "idToken");
                    final AuthInfoTable _result;
                    // Only the first row is mapped; an empty table yields null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpAuthToken;
                        // The three token columns may hold SQL NULL. Each is checked first and
                        // kept as null instead of being read as a string, while id is read with
                        // getInt without such a check.
                        if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                            _tmpAuthToken = null;
                        } else {
                            _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                        }
                        final String _tmpRefreshToken;
                        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                            _tmpRefreshToken = null;
                        } else {
                            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                        }
                        final String _tmpIdToken;
                        if (_cursor.isNull(_cursorIndexOfIdToken)) {
                            _tmpIdToken = null;
                        } else {
                            _tmpIdToken = _cursor.getString(_cursorIndexOfIdToken);
                        }
                        // The constructor takes id, authToken, refreshToken and idToken in that
                        // order, matching the column lookups above.
                        _result = new AuthInfoTable(_tmpId,_tmpAuthToken,_tmpRefreshToken,_tmpIdToken);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // This runs whether mapping succeeds or throws, so the cursor is always closed
                    // and the statement goes back to the pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // The false flag runs the read outside a transaction. The cancellation signal is handed to
        // Room so that cancelling the calling coroutine can cancel the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
    }
}
