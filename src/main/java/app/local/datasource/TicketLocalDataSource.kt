/*
 * Reads the latest ticket for a sport through the DAO, and clearing stores a new ticket stamped
 * with the current time.
 */
package app.local.datasource

import app.data.TicketDao
import app.database.entity.TicketTable
import rugby.peltavio.remote.LineupRemoteSource

class TicketLocalDataSource(
    private val database: TicketDao,
    private val callback: (t: TicketTable) -> Unit,
) : LineupRemoteSource {
    override suspend fun fetchLineup(sportId: Int): TicketTable? {
        return database.getLatestTicket(sportId)
    }

    override suspend fun clearLineup(sportId: Int) {
        val ticket = TicketTable(0, sportId, System.currentTimeMillis())
        database.insertTicket(ticket)
        // The callback gets the same ticket object just passed to insertTicket, and only after
        // that suspend call returns.
        callback(ticket)
    }
}
