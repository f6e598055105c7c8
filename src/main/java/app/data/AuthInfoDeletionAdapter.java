/*
 * Supplies the SQL and the bind step that Room needs to delete AuthInfo rows, matching on the key
 * column only.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.AuthInfoTable;

/**
 * Deletes an AuthInfoTable by id alone.
 */
public final class AuthInfoDeletionAdapter extends EntityDeletionOrUpdateAdapter<AuthInfoTable> {
    public AuthInfoDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AuthInfoTable value) {
        // An id that matches no row deletes nothing and raises no error.
        statement.bindLong(1, value.getId());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `AuthInfo` WHERE `id` = ?";
    }
}
