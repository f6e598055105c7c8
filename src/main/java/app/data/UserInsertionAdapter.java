/*
 * Maps a user object onto an eleven-column insert statement that Room's insertion adapter binds
 * and runs.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.FanTable;

public final class UserInsertionAdapter extends EntityInsertionAdapter<FanTable> {
    public UserInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FanTable value) {
        // Positions 1 to 11 follow createQuery's column list, so the two must change together.
        statement.bindLong(1, value.id);
        // Each nullable text field is bound as SQL NULL when the field is null.
        if (value.uuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.uuid);
        }
        if (value.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.name);
        }
        if (value.surname == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.surname);
        }
        if (value.country == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.country);
        }
        if (value.email == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.email);
        }
        if (value.avatar == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.avatar);
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.noSendDataToThirds ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (value.userType == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.userType);
        }
        if (value.prospectId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.prospectId);
        }
        if (value.language == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.language);
        }
    }

    @Override
    public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a user with id 0 is inserted with a NULL id,
        // which for an integer primary key lets SQLite assign one, while id 7 stays 7. OR ABORT
        // makes a conflicting row, such as a duplicate id, throw instead of replacing the existing
        // one.
        return "INSERT OR ABORT INTO `UserTable` (`id`,`uuid`,`name`,`surname`,`country`,`email`,`avatar`,`noSendDataToThirds`,`userType`,`prospectId`,`language`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
