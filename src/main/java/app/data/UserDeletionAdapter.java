/*
 * Supplies Room with a statement that deletes one UserTable row by id: bind puts the user's id in
 * the only placeholder, so a user with id 12 removes just that row.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.FanTable;

public final class UserDeletionAdapter extends EntityDeletionOrUpdateAdapter<FanTable> {
    public UserDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FanTable value) {
        statement.bindLong(1, value.id);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `UserTable` WHERE `id` = ?";
    }
}
