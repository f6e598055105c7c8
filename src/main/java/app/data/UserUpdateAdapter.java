/*
 * Builds the update statement that rewrites all eleven columns of one UserTable row, located by
 * the user's id, for Room's update adapter.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.FanTable;

public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter<FanTable> {
    public UserUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FanTable value) {
        // Positions 1 to 11 are the SET values in createQuery's order, and position 12 is the
        // WHERE id.
        statement.bindLong(1, value.id);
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
        // The id fills both SET id and WHERE id, so a user with id 5 rewrites the row with id 5
        // and keeps its id; with no matching row, nothing changes and no error is raised.
        statement.bindLong(12, value.id);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation, such as a clash on a unique column, fail the
        // statement with an exception rather than skip or replace the row.
        return "UPDATE OR ABORT `UserTable` SET `id` = ?,`uuid` = ?,`name` = ?,`surname` = ?,`country` = ?,`email` = ?,`avatar` = ?,`noSendDataToThirds` = ?,`userType` = ?,`prospectId` = ?,`language` = ? WHERE `id` = ?";
    }
}
