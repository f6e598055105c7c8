/*
 * Deletes one user row inside a transaction through the deletion adapter owned by the given
 * UserDaoImpl.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.database.entity.FanTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserDeleteTask implements Callable<Unit> {
    public final FanTable user;
    public final UserDaoImpl dao;

    public UserDeleteTask(UserDaoImpl dao, FanTable user) {
        this.dao = dao;
        this.user = user;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase _db = dao.__db;
        _db.beginTransaction();
        try {
            // The row is matched by id; if none matches, handle's count is ignored and the empty
            // delete still commits.
            dao.__deletionAdapterOfFanTable.handle(user);
            _db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            _db.endTransaction();
        }
    }
}
