/*
 * Reads the guest table and turns its first row into a GuestTable, or returns null when the table
 * has no rows. Column positions are looked up by name once, then each field is read from the
 * current row: NULL text columns stay null and integer flags become booleans. The cursor and the
 * pooled query are both released when the call ends, whether it returns or throws.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.entity.GuestTable;

import java.util.concurrent.Callable;

public final class GuestQueryTask implements Callable<GuestTable> {
    /**
     * This is a pooled query acquired by the DAO; call releases it in its finally block, so it
     * must not be used after the call.
     */
    public final RoomSQLiteQuery query;
    public final GuestDaoImpl dao;

    public GuestQueryTask(GuestDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public GuestTable call() throws Exception {
        // Passing false leaves the cursor uncopied, so it is read directly and must be closed
        // here.
        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Each index lookup throws if the result lacks that column, and because this happens
            // before moveToFirst, it fails even when the table is empty.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfMakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "makerId");
            final int _cursorIndexOfMinorVersionPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "minorVersionPrivacyPolicy");
            final int _cursorIndexOfMajorVersionPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "majorVersionPrivacyPolicy");
            final int _cursorIndexOfExternalIdentitiesAtt = CursorUtil.getColumnIndexOrThrow(_cursor, "externalIdentitiesAtt");
            final int _cursorIndexOfClientDspId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientDspId");
            final int _cursorIndexOfIsAppRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAppRegistered");
            final int _cursorIndexOfIsPrivacyPolicyAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivacyPolicyAccepted");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUserVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "userVersion");
            final int _cursorIndexOfGuestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "guestVersion");
            final GuestTable _result;
            // Only the first row is read; any further rows are ignored, and an empty result gives
            // null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // The id is read as an int.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUuid;
                // The NULL check comes first, so a stored NULL maps to a null field instead of a
                // string read.
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpMakerId;
                if (_cursor.isNull(_cursorIndexOfMakerId)) {
                    _tmpMakerId = null;
                } else {
                    _tmpMakerId = _cursor.getString(_cursorIndexOfMakerId);
                }
                final int _tmpMinorVersionPrivacyPolicy;
                _tmpMinorVersionPrivacyPolicy = _cursor.getInt(_cursorIndexOfMinorVersionPrivacyPolicy);
                final int _tmpMajorVersionPrivacyPolicy;
                _tmpMajorVersionPrivacyPolicy = _cursor.getInt(_cursorIndexOfMajorVersionPrivacyPolicy);
                final String _tmpExternalIdentitiesAtt;
                if (_cursor.isNull(_cursorIndexOfExternalIdentitiesAtt)) {
                    _tmpExternalIdentitiesAtt = null;
                } else {
                    _tmpExternalIdentitiesAtt = _cursor.getString(_cursorIndexOfExternalIdentitiesAtt);
                }
                final String _tmpClientDspId;
                if (_cursor.isNull(_cursorIndexOfClientDspId)) {
                    _tmpClientDspId = null;
                } else {
                    _tmpClientDspId = _cursor.getString(_cursorIndexOfClientDspId);
                }
                final boolean _tmpIsAppRegistered;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAppRegistered);
                // Any nonzero value reads as true, so 1 or 2 give true and 0 gives false, which
                // matches the 1 and 0 the adapters write.
                _tmpIsAppRegistered = _tmp != 0;
                final boolean _tmpIsPrivacyPolicyAccepted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivacyPolicyAccepted);
                _tmpIsPrivacyPolicyAccepted = _tmp_1 != 0;
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final int _tmpUserVersion;
                _tmpUserVersion = _cursor.getInt(_cursorIndexOfUserVersion);
                final int _tmpGuestVersion;
                _tmpGuestVersion = _cursor.getInt(_cursorIndexOfGuestVersion);
                // The argument order must match GuestTable's constructor; the twelve values follow
                // the same column order as the insert statement.
                _result = new GuestTable(_tmpId,_tmpUuid,_tmpMakerId,_tmpMinorVersionPrivacyPolicy,_tmpMajorVersionPrivacyPolicy,_tmpExternalIdentitiesAtt,_tmpClientDspId,_tmpIsAppRegistered,_tmpIsPrivacyPolicyAccepted,_tmpLanguage,_tmpUserVersion,_tmpGuestVersion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // This runs on both return and exception, closing the cursor before release returns
            // the query to the pool.
            _cursor.close();
            query.release();
        }
    }
}
