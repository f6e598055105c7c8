/*
 * Implements the two suspend calls of TicketDao over one RoomDatabase. insertTicket stores a row
 * through TicketInsertionAdapter, and getLatestTicket reads back the newest row for a ticket id.
 * Each wraps its work in a Callable and passes it, with the caller's continuation, to
 * CoroutinesRoom.execute, whose return value is what the suspend call yields.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.entity.TicketTable;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed access to TicketTableName. The read runs outside a transaction, and the insert runs
 * in its own transaction through CoroutinesRoom.execute.
 */
public final class TicketDaoImpl implements TicketDao {
    public final RoomDatabase __db;

    /**
     * Built once in the constructor over the same database and reused by every insertTicket call.
     */
    public final TicketInsertionAdapter __insertionAdapterOfTicketTable;

    public TicketDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTicketTable = new TicketInsertionAdapter(__db);
    }

    @Override
    public Object insertTicket(TicketTable ticket, Continuation<? super Unit> continuation) {
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction covers one insert. If the insert throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally block
                // rolls the row back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTicketTable.insert(ticket);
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
    public Object getLatestTicket(int ticketId, Continuation<? super TicketTable> continuation) {
        // The ticket id is bound to the single placeholder, never written into the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TicketTableName WHERE ticketId = ? ORDER BY sendTime DESC LIMIT 1", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ticketId);
        // Lets the read be cancelled when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<TicketTable> _callable = new Callable<TicketTable>() {
            @Override
            public TicketTable call() throws Exception {
                // Passing false means the cursor is not copied into memory before it is read.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name, so the column order of SELECT * does
                    // not matter. A missing column throws IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
                    final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
                    final TicketTable _result;
                    // ORDER BY sendTime DESC with LIMIT 1 leaves at most the newest row. For
                    // example, rows sent at 100 and 250 for the same ticket give the one at 250.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpTicketId;
                        _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
                        final long _tmpSendTime;
                        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                        _result = new TicketTable(_tmpId,_tmpTicketId,_tmpSendTime);
                    } else {
                        // When no row has the ticket id, the result is null, not an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement is released back to Room's query pool
                    // on both success and failure.
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
    }
}
