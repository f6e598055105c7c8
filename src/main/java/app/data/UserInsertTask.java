/*
 * Inserts one user inside a transaction through the insertion adapter owned by the given
 * UserDaoImpl.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.database.entity.FanTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserInsertTask implements Callable<Unit> {
    public final FanTable user;
    public final UserDaoImpl dao;

    public UserInsertTask(UserDaoImpl dao, FanTable user) {
        this.dao = dao;
        this.user = user;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase _db = dao.__db;
        _db.beginTransaction();
        try {
            dao.__insertionAdapterOfFanTable.insert(user);
            // This is skipped if insert throws, for example when OR ABORT rejects a conflicting
            // row, so endTransaction then rolls back and the exception propagates.
            _db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            _db.endTransaction();
        }
    }
}
