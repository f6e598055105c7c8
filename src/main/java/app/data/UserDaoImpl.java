/*
 * Implements the user data-access methods over UserTable, each wrapped in a Callable and passed to
 * Room's coroutine executor with the caller's continuation. The constructor builds the three
 * statement adapters once. Insert and delete hand this object to UserInsertTask and
 * UserDeleteTask, which read the database and adapters from its fields. The read and the update
 * are inline anonymous Callables that capture those fields directly. Writes run with the
 * transaction flag set and open their own transaction, while the read runs without one.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.entity.FanTable;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDaoImpl implements UserDao {
    /**
     * This field is shared with the task classes, which read it to open their transactions.
     */
    public final RoomDatabase __db;

    /**
     * The adapters hold the SQL for each write and bind a FanTable's fields into it; they are
     * built once and reused for every call.
     */
    public final UserInsertionAdapter __insertionAdapterOfFanTable;

    public final UserDeletionAdapter __deletionAdapterOfFanTable;

    public final UserUpdateAdapter __updateAdapterOfFanTable;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFanTable = new UserInsertionAdapter(__db);
        this.__deletionAdapterOfFanTable = new UserDeletionAdapter(__db);
        this.__updateAdapterOfFanTable = new UserUpdateAdapter(__db);
    }

    @Override
    public Object getAllUsers(Continuation<? super FanTable> continuation) {
        // This is a pooled query with no arguments; the callable releases it in its finally block,
        // so each getAllUsers call acquires a fresh one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserTable", 0);
        // The signal is handed to execute along with the callable, tying the read to the call's
        // cancellation.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<FanTable> _callable = new Callable<FanTable>() {
            @Override
            public FanTable call() throws Exception {
                // This runs when Room's executor invokes the callable, not when getAllUsers is
                // called; passing false leaves the cursor uncopied.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The lookups happen before any row is read, so a missing column throws even
                    // when the table is empty.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfNoSendDataToThirds = CursorUtil.getColumnIndexOrThrow(_cursor, "noSendDataToThirds");
                    final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
                    final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final FanTable _result;
                    // Only the first row becomes the result; an empty table yields null and extra
                    // rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpUuid;
                        // Each text column is checked for NULL first, so a stored NULL comes back
                        // as a null field.
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSurname;
                        if (_cursor.isNull(_cursorIndexOfSurname)) {
                            _tmpSurname = null;
                        } else {
                            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final boolean _tmpNoSendDataToThirds;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfNoSendDataToThirds);
                        // Nonzero means true, so 1 gives true and 0 gives false, matching what the
                        // adapters bind.
                        _tmpNoSendDataToThirds = _tmp != 0;
                        final String _tmpUserType;
                        if (_cursor.isNull(_cursorIndexOfUserType)) {
                            _tmpUserType = null;
                        } else {
                            _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                        }
                        final String _tmpProspectId;
                        if (_cursor.isNull(_cursorIndexOfProspectId)) {
                            _tmpProspectId = null;
                        } else {
                            _tmpProspectId = _cursor.getString(_cursorIndexOfProspectId);
                        }
                        final String _tmpLanguage;
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        }
                        // The argument order must match FanTable's constructor, which follows the
                        // eleven columns in the order looked up above.
                        _result = new FanTable(_tmpId,_tmpUuid,_tmpName,_tmpSurname,_tmpCountry,_tmpEmail,_tmpAvatar,_tmpNoSendDataToThirds,_tmpUserType,_tmpProspectId,_tmpLanguage);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // This closes the cursor before returning the query to the pool, on both
                    // return and exception.
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
    }

    @Override
    public Object updateUser(FanTable user, Continuation<? super Unit> continuation) {
        // The anonymous callable captures user and the DAO's fields, doing the same job a separate
        // task class does for insert and delete.
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the user's id for both SET and WHERE; a user with no matching
                    // row changes nothing and still commits.
                    __updateAdapterOfFanTable.handle(user);
                    // This is reached only if handle returns; an exception skips it, so
                    // endTransaction rolls the update back.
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
    public Object deleteUser(FanTable user, Continuation<? super Unit> continuation) {
        // Deletion matches on the user's id only, so the other fields of user need not be current.
        UserDeleteTask task = new UserDeleteTask(this, user);
        return CoroutinesRoom.execute(__db, true, task, continuation);
    }

    @Override
    public Object insertUser(FanTable user, Continuation<? super Unit> continuation) {
        // An id of 0 makes the insert statement pass NULL for the id column, as
        // UserInsertionAdapter's query shows.
        UserInsertTask task = new UserInsertTask(this, user);
        return CoroutinesRoom.execute(__db, true, task, continuation);
    }
}
