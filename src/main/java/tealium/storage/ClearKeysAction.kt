package tealium.storage

import android.database.sqlite.SQLiteDatabase

/**
 * Removes the given rows from the data layer store, by key.
 */
class ClearKeysAction(private val rows: List<MatchCardColors>, private val helper: DataLayerHelper) :
    (SQLiteDatabase) -> Unit {
    /**
     * Only each row's key is used, and rows are removed one at a time through helper.store in list
     * order.
     */
    override fun invoke(database: SQLiteDatabase) {
        rows.forEach { row ->
            helper.store.remove(row.key)
        }
    }
}
