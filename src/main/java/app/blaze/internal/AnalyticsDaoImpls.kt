/*
 * Two hand-written DAOs that share private helpers and treat their tables as queues. Rows go in
 * inside a transaction, are read back oldest first by id in batches, are counted, and are removed
 * by lists of ids. The track DAO can also rewrite responses in place before rows are deleted. The
 * do-not-track DAO deletes rows through updateAll.
 */
package app.blaze.internal

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixsafen.blazesdk.analytics.AnalyticsDoNotTrackLocal
import com.ixsafen.blazesdk.analytics.AnalyticsTrackLocal

/** Room DAO of the queued analytics events (table analytics_track), wired by hand like MomentsDaoImpl. */
class AnalyticsTrackDaoImpl(private val database: RoomDatabase) : AnalyticsTrackDao() {
    private val insertionAdapter = AnalyticsTrackInsertAdapter(database)

    /**
     * Returns 0 if the count query yields no row.
     */
    override fun count(): Int = countRows(database, "analytics_track")

    /**
     * getBatch and batch read the same rows; getBatch just forwards to batch.
     */
    override fun getBatch(batchSize: Int): ArrayList<AnalyticsTrackLocal> = batch(batchSize)

    /**
     * readBatch passes columns by position (id, request, response, type), so the lambda's
     * parameters follow the table's column order.
     */
    override fun batch(count: Int): ArrayList<AnalyticsTrackLocal> =
        readBatch(database, "analytics_track", count) { id, request, response, type -> AnalyticsTrackLocal(id, request, response, type) }

    /**
     * All tracks are inserted in one transaction, so either all of them go in or none do; the
     * returned ids follow the order of the arguments.
     */
    override fun insertTracks(vararg tracks: AnalyticsTrackLocal): List<Long> =
        database.runInTransaction<List<Long>> { insertionAdapter.insertAndReturnIdsList(tracks) }

    /** Keeps the response each given track got. */
    override fun updateTracks(listOfTracks: ArrayList<*>) = database.runInTransaction {
        // Entries of any other type are skipped. Each update is its own statement inside the one
        // transaction.
        listOfTracks.filterIsInstance<AnalyticsTrackLocal>().forEach { track ->
            database.openHelper.writableDatabase.execSQL("UPDATE analytics_track SET response=? WHERE id = ?", arrayOf(track.response, track.id))
        }
    }

    override fun delete(ids: List<Long>) = deleteRows(database, "analytics_track", ids)
}

/** Room DAO of the events recorded under do-not-track (table analytics_do_not_track). */
class AnalyticsDoNotTrackDaoImpl(private val database: RoomDatabase) : AnalyticsDoNotTrackDao() {
    private val insertionAdapter = object : EntityInsertionAdapter<AnalyticsDoNotTrackLocal>(database) {
        // An id of 0 is sent as NULL, letting SQLite choose the key.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `analytics_do_not_track` (`id`,`request`,`response`,`type`) VALUES (nullif(?, 0),?,?,?)"

        // Statement indexes are 1-based and follow the column list of createQuery.
        override fun bind(statement: SupportSQLiteStatement, entity: AnalyticsDoNotTrackLocal) {
            statement.bindLong(1, entity.id)
            // A null field is bound as NULL rather than as an empty string.
            entity.request?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            entity.response?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            entity.eventType?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        }
    }

    /**
     * The ids come back in argument order, and a replaced row gets a fresh id.
     */
    override fun insertAll(vararg analyticsDoNotTrackLocal: AnalyticsDoNotTrackLocal): List<Long> =
        database.runInTransaction<List<Long>> { insertionAdapter.insertAndReturnIdsList(analyticsDoNotTrackLocal) }

    /** The rows of the given ids were sent: they leave the queue. */
    override fun updateAll(ids: List<Long>) = deleteRows(database, "analytics_do_not_track", ids)

    /**
     * This read goes through the same shared helper as the track DAO, so the same positional
     * column rule applies.
     */
    override fun getBatch(batchSize: Int): ArrayList<AnalyticsDoNotTrackLocal> =
        readBatch(database, "analytics_do_not_track", batchSize) { id, request, response, type -> AnalyticsDoNotTrackLocal(id, request, response, type) }

    /**
     * This count goes through the same shared helper, so it also returns 0 if the query yields no
     * row.
     */
    override fun count(): Int = countRows(database, "analytics_do_not_track")
}

/**
 * COUNT(*) returns one row even for an empty table; the 0 fallback covers a cursor with no row.
 */
private fun countRows(database: RoomDatabase, table: String): Int =
    database.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM `$table`")).use { if (it.moveToFirst()) it.getInt(0) else 0 }

/** The oldest [limit] rows of [table]. */
private fun <T> readBatch(database: RoomDatabase, table: String, limit: Int, row: (Long, String?, String?, String?) -> T): ArrayList<T> =
    database.query(SimpleSQLiteQuery("SELECT * FROM `$table` ORDER BY id LIMIT ?", arrayOf(limit))).use { c ->
        ArrayList<T>().apply {
            // Columns are read by position, so a table whose columns are ordered differently would
            // map the wrong fields.
            while (c.moveToNext()) add(row(c.getLong(0), c.getString(1), c.getString(2), c.getString(3)))
        }
    }

private fun deleteRows(database: RoomDatabase, table: String, ids: List<Long>) {
    // An empty list returns early, because an empty IN () list is not valid SQL.
    if (ids.isEmpty()) return
    // All ids go in one DELETE inside a transaction.
    database.runInTransaction {
        // Builds one placeholder per id: ids [3, 7, 9] give "id IN (?,?,?)", bound to 3, 7 and 9.
        // The table name comes from the fixed names passed in by this file.
        database.openHelper.writableDatabase.execSQL(
            "DELETE FROM `$table` WHERE id IN (${ids.joinToString(",") { "?" }})", ids.toTypedArray()
        )
    }
}
