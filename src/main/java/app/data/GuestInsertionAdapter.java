/*
 * Maps a guest object onto a twelve-column insert statement, which Room's insertion adapter binds
 * and runs for each object passed to insert.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.GuestTable;

public final class GuestInsertionAdapter extends EntityInsertionAdapter<GuestTable> {
    public GuestInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, GuestTable value) {
        // Placeholder positions 1 to 12 follow the column list in createQuery, and changing one
        // without the other stores values in the wrong columns.
        statement.bindLong(1, value.id);
        // Each nullable text field is bound as SQL NULL when the field is null, and as its string
        // otherwise.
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
        // Booleans are stored as integers, with true as 1 and false as 0.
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
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key, such as an existing id, is deleted
        // and replaced by this one instead of failing, so inserting a guest with id 3 twice leaves
        // one row holding the later values.
        return "INSERT OR REPLACE INTO `GuestTableName` (`id`,`uuid`,`makerId`,`minorVersionPrivacyPolicy`,`majorVersionPrivacyPolicy`,`externalIdentitiesAtt`,`clientDspId`,`isAppRegistered`,`isPrivacyPolicyAccepted`,`language`,`userVersion`,`guestVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
