/*
 * Runs inserts, a story-id update, a count, a full read and a delete-all on the
 * stories_pages_status table through Room. Each write wraps one adapter or statement call in a
 * transaction that commits only once setTransactionSuccessful runs. Shared statements are acquired
 * before the transaction and released in finally after it ends. The full read maps page_id,
 * story_id and is_synced to StoryPageStatus.
 */
package app.blaze.internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.blazesdk.features.stories.models.local.StoryPageStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the viewed story pages (table stories_pages_status), wired by hand like MomentsDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoriesPagesStatusDaoImpl extends StoriesPagesStatusDao {
    public final RoomDatabase database;

    // These three helpers are created once in the constructor and reused by every call.
    public final StoryPageStatusInsertionAdapter insertionAdapter;

    public final DeleteStoryPageStatusStatement deleteAllStatement;

    public final UpdateStoryIdStatement updateStoryIdStatement;

    public StoriesPagesStatusDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new StoryPageStatusInsertionAdapter(database);
        this.deleteAllStatement = new DeleteStoryPageStatusStatement(database);
        this.updateStoryIdStatement = new UpdateStoryIdStatement(database);
    }

    @Override
    public List insertAllReturningList(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List _result = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insert(StoryPageStatus storyPageStatus) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id. An exception before setTransactionSuccessful makes
            // endTransaction roll the insert back.
            long _result = this.insertionAdapter.insertAndReturnId(storyPageStatus);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList insertAllReturningIds(ArrayList arrayList) {
        // This delegates to the list version, so it uses the same single transaction, and copies
        // the ids into an ArrayList.
        return new ArrayList(insertAllReturningList(arrayList));
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows returned here is discarded; deleteAll returns nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public int updateStoryIdForPage(String storyId, String pageId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateStoryIdStatement.acquire();
        // The bind indexes decide the meaning: storyId fills the statement's first placeholder and
        // pageId its second, so swapping them swaps the values in the SQL.
        _stmt.bindString(1, storyId);
        _stmt.bindString(2, pageId);
        this.database.beginTransaction();
        try {
            // Returns how many rows the update changed; 0 means nothing matched.
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // The statement is released only after the transaction ends, so it is not handed out
            // again while still in use.
            this.updateStoryIdStatement.release(_stmt);
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM stories_pages_status", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // COUNT(*) yields one row; the 0 covers only a cursor with no first row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stories_pages_status", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name, so their order in the table does not matter. A
            // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
            int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("page_id");
            int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("story_id");
            int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("is_synced");
            // The list is sized from the cursor's row count, so it does not grow while filling.
            ArrayList<StoryPageStatus> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // is_synced reads as true for any nonzero value.
                _result.add(new StoryPageStatus(_cursor.getString(_cursorIndexOfPageId), _cursor.getString(_cursorIndexOfStoryId), _cursor.getInt(_cursorIndexOfIsSynced) != 0));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen on every path, including a failed
            // column lookup.
            _cursor.close();
            _statement.release();
        }
    }
}
