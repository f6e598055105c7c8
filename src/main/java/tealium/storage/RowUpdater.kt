/*
 * Updates a stored row by its key and calls the table's listener, if one is set, only when at
 * least one row changed.
 */
package tealium.storage

import android.database.sqlite.SQLiteDatabase

class RowUpdater(private val table: ImageThumbnail, private val row: MatchCardColors) :
    (SQLiteDatabase) -> Unit {
    override fun invoke(database: SQLiteDatabase) {
        val cv = row.toContentValues()
        val key = row.key
        val whereArgs = arrayOf(key)

        if (database.update(table.tableName, cv, "key = ?", whereArgs) > 0) {
            table.listener?.invoke(key, row)
        }
    }
}
