/*
 * Room update adapter for AuthInfoTable rows. bind fills the five placeholders of createQuery's
 * UPDATE with the row's values, writing SQL NULL for absent tokens, and the row to update is
 * matched by its id.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.AuthInfoTable;

public final class AuthInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<AuthInfoTable> {
    public AuthInfoUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AuthInfoTable value) {
        statement.bindLong(1, value.getId());
        if (value.getAuthToken() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getAuthToken());
        }
        if (value.getRefreshToken() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getRefreshToken());
        }
        if (value.getIdToken() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getIdToken());
        }
        // The id is bound twice: slot 1 sets the id column and slot 5 fills the WHERE clause, so
        // the row keeps its own id.
        statement.bindLong(5, value.getId());
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `AuthInfo` SET `id` = ?,`authToken` = ?,`refreshToken` = ?,`idToken` = ? WHERE `id` = ?";
    }
}
