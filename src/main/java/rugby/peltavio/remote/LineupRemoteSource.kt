package rugby.peltavio.remote

import app.database.entity.TicketTable

interface LineupRemoteSource{
    /**
     * The latest stored row for this id, or null when none is stored.
     */
    suspend fun fetchLineup(matchId: Int): TicketTable?
    suspend fun clearLineup(matchId: Int)

    /** Stores a ticket sent now for this id: what clearLineup does, under the member area's name. */
    suspend fun createLocalTicket(ticketId: Int) = clearLineup(ticketId)
}
