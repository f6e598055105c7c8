// Stand-in for the tag-management SDK's table store, which no registry serves; the decompiled
// tealium/storage files name it ImageThumbnail. It keeps MatchCardColors rows in one table of the
// SDK database by key; writes made while the database can't be opened wait in
// TealiumDatabaseHelper.pendingActions until flush().
package tealium.storage

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

class ImageThumbnail(
    private val dbHelper: TealiumDatabaseHelper,
    val tableName: String,
    clearOnOpen: Boolean,
    val listener: ((String, MatchCardColors) -> Unit)?,
    private val removeListener: ((String) -> Unit)?,
) : KeyValueStore<String, MatchCardColors> {

    init {
        if (clearOnOpen) clear()
    }

    override fun get(key: String): MatchCardColors? =
        query("key = ?", arrayOf(key)).firstOrNull()

    override fun getAll(): Map<String, MatchCardColors> =
        query(null, null).associateBy { it.key }

    override fun keys(): List<String> = query(null, null).map { it.key }

    override fun count(): Int =
        dbHelper.openDatabase()?.let { DatabaseUtils.queryNumEntries(it, tableName).toInt() } ?: 0

    override fun insert(value: MatchCardColors) = execute { db ->
        if (db.insertWithOnConflict(tableName, null, value.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE) == -1L) {
            RowUpdater(this, value).invoke(db)
        } else {
            listener?.invoke(value.key, value)
        }
    }

    override fun remove(key: String) = execute { db ->
        if (db.delete(tableName, "key = ?", arrayOf(key)) > 0) {
            removeListener?.invoke(key)
        }
    }

    override fun clear() = execute { db -> db.delete(tableName, null, null) }

    override fun flush() {
        val db = dbHelper.openDatabase() ?: return
        while (true) {
            val action = dbHelper.pendingActions.poll() ?: break
            action(db)
        }
    }

    private fun execute(action: (SQLiteDatabase) -> Unit) {
        val db = dbHelper.openDatabase()
        if (db == null) dbHelper.pendingActions.add(action) else action(db)
    }

    private fun query(selection: String?, args: Array<String>?): List<MatchCardColors> {
        val db = dbHelper.openDatabase() ?: return emptyList()
        return db.query(tableName, arrayOf("key", "value", "expiry", "timestamp", "type"), selection, args, null, null, null)
            .use { cursor -> generateSequence { if (cursor.moveToNext()) toRow(cursor) else null }.toList() }
    }

    private fun toRow(cursor: Cursor) = MatchCardColors(
        cursor.getString(0),
        cursor.getString(1),
        if (cursor.isNull(2)) null else cursor.getLong(2),
        if (cursor.isNull(3)) null else cursor.getLong(3),
        OnYoutubeVideo.entries[cursor.getInt(4)]
    )
}
