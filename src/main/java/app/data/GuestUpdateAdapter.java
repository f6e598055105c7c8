/*
 * Builds the update statement that rewrites every column of one guest row, located by its id, for
 * Room's update adapter.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.GuestTable;

public final class GuestUpdateAdapter extends EntityDeletionOrUpdateAdapter<GuestTable> {
    public GuestUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, GuestTable value) {
        // Positions 1 to 12 are the SET values in createQuery's order, and position 13 is the
        // WHERE id.
        statement.bindLong(1, value.id);
        if (value.uuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.uuid);
        }
        if (value.makerId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.makerId);
        }
        statement.bindLong(4, value.minorVersionPrivacyPolicy);
        statement.bindLong(5, value.majorVersionPrivacyPolicy);
        if (value.externalIdentitiesAtt == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.externalIdentitiesAtt);
        }
        if (value.clientDspId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.clientDspId);
        }
        // true is stored as 1 and false as 0.
        final int _tmp;
        _tmp = value.isAppRegistered ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPrivacyPolicyAccepted ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (value.language == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.language);
        }
        statement.bindLong(11, value.userVersion);
        statement.bindLong(12, value.guestVersion);
        // The same id fills both the SET id and the WHERE id, so a guest with id 4 rewrites the
        // row with id 4 and keeps its id; if no row has that id, nothing changes and no error is
        // raised.
        statement.bindLong(13, value.id);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception, and the
        // surrounding transaction is then rolled back.
        return "UPDATE OR ABORT `GuestTableName` SET `id` = ?,`uuid` = ?,`makerId` = ?,`minorVersionPrivacyPolicy` = ?,`majorVersionPrivacyPolicy` = ?,`externalIdentitiesAtt` = ?,`clientDspId` = ?,`isAppRegistered` = ?,`isPrivacyPolicyAccepted` = ?,`language` = ?,`userVersion` = ?,`guestVersion` = ? WHERE `id` = ?";
    }
}
