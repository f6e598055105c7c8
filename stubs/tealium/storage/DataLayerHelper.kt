// Stand-in for the tag-management SDK's data-layer table access, which no registry serves. It keeps
// the data layer in the "datalayer" table of the SDK database, with the row and age limits the
// cache settings give (-1: no limit).
package tealium.storage

class DataLayerHelper(private val dbHelper: TealiumDatabaseHelper) {
    val store: KeyValueStore<String, MatchCardColors> =
        ImageThumbnail(dbHelper, "datalayer", false, null, null)
    var maxRows: Int = -1
    var maxAge: Int = -1

    fun insertRow(row: MatchCardColors) = store.insert(row)
    fun remove(key: String) = store.remove(key)
    fun clear() = store.clear()
    fun flush() = store.flush()

    /** Removes the count rows with the oldest timestamps. */
    fun removeOldest(count: Int) {
        val rows = store.getAll().values.sortedBy { it.timestamp ?: 0L }.take(count)
        val action = ClearKeysAction(rows, this)
        val db = dbHelper.openDatabase()
        if (db == null) dbHelper.pendingActions.add(action) else action(db)
    }
}
