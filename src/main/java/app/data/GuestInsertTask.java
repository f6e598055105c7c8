/*
 * Inserts one guest inside a transaction, using the insertion adapter owned by the given
 * GuestDaoImpl.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.database.entity.GuestTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GuestInsertTask implements Callable<Unit> {
    public final GuestTable guest;
    public final GuestDaoImpl dao;

    public GuestInsertTask(GuestDaoImpl dao, GuestTable guest) {
        this.dao = dao;
        this.guest = guest;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase _db = dao.__db;
        _db.beginTransaction();
        try {
            dao.__insertionAdapterOfGuestTable.insert(guest);
            // This is reached only after the insert returns; if insert throws, endTransaction in
            // finally rolls the write back and the exception reaches the caller.
            _db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            _db.endTransaction();
        }
    }
}
