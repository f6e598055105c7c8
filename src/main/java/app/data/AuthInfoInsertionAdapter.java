/*
 * Supplies the insert statement for AuthInfo and fills its four placeholders from one
 * AuthInfoTable, writing each token as text or as SQL NULL.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.AuthInfoTable;

/**
 * Binds an AuthInfoTable to the insert statement. Placeholder numbers follow the column list in
 * createQuery; an id of 0 lets the table generate the key.
 */
public final class AuthInfoInsertionAdapter extends EntityInsertionAdapter<AuthInfoTable> {
    public AuthInfoInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AuthInfoTable value) {
        // This value passes through nullif, so a nonzero id such as 5 is stored as given. If row 5
        // already exists, OR ABORT fails this statement with a constraint error.
        statement.bindLong(1, value.getId());
        // Each token is tested for null and bound with bindNull instead, because bindString does
        // not accept null.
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
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `AuthInfo` (`id`,`authToken`,`refreshToken`,`idToken`) VALUES (nullif(?, 0),?,?,?)";
    }
}
