/*
 * Updates one guest row inside a transaction through the update adapter owned by the given
 * GuestDaoImpl.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.database.entity.GuestTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GuestUpdateTask implements Callable<Unit> {
    public final GuestTable guest;
    public final GuestDaoImpl dao;

    public GuestUpdateTask(GuestDaoImpl dao, GuestTable guest) {
        this.dao = dao;
        this.guest = guest;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase _db = dao.__db;
        _db.beginTransaction();
        try {
            // handle's count of changed rows is ignored here, so updating a guest with no matching
            // row still commits normally.
            dao.__updateAdapterOfGuestTable.handle(guest);
            _db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            _db.endTransaction();
        }
    }
}
