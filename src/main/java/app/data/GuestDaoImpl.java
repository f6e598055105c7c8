/*
 * Implements the guest data-access methods by wrapping each one in a Callable task and handing it
 * to Room's coroutine executor with the caller's continuation. The constructor builds the
 * statement adapters. GuestInsertTask and GuestUpdateTask read the database and those adapters
 * back from this object's public fields. Reads go through GuestQueryTask with a pooled query.
 */
package app.data;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.os.CancellationSignal;

import app.database.entity.GuestTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GuestDaoImpl implements GuestDao {
    public final RoomDatabase __db;

    public final GuestInsertionAdapter __insertionAdapterOfGuestTable;

    public final GuestUpdateAdapter __updateAdapterOfGuestTable;

    public GuestDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGuestTable = new GuestInsertionAdapter(__db);
        // The deletion adapter is created but never kept.
        new GuestDeletionAdapter(__db);
        this.__updateAdapterOfGuestTable = new GuestUpdateAdapter(__db);
    }

    @Override
    public Object insertGuest(GuestTable guest, Continuation<? super Unit> continuation) {
        GuestInsertTask task = new GuestInsertTask(this, guest);
        // Passing true marks the call as transactional for Room, and the task still opens its own
        // transaction around the write.
        return CoroutinesRoom.execute(__db, true, task, continuation);
    }

    @Override
    public Object getAllGuests(Continuation<? super GuestTable> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GuestTableName", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        GuestQueryTask task = new GuestQueryTask(this, query);
        // Passing false means the read runs without a transaction.
        return CoroutinesRoom.execute(__db, false, signal, task, continuation);
    }

    @Override
    public Object updateGuest(GuestTable guest, Continuation<? super Unit> continuation) {
        GuestUpdateTask task = new GuestUpdateTask(this, guest);
        return CoroutinesRoom.execute(__db, true, task, continuation);
    }
}
