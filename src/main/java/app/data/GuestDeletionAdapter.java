/*
 * Supplies Room with a statement that deletes one guest row by id: bind fills the single
 * placeholder with the guest's id, so a guest with id 9 deletes only the row whose id is 9.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.GuestTable;

public final class GuestDeletionAdapter extends EntityDeletionOrUpdateAdapter<GuestTable> {
    public GuestDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, GuestTable value) {
        statement.bindLong(1, value.id);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `GuestTableName` WHERE `id` = ?";
    }
}
