package data.local.profile

import app.model.TicketResend
import app.repositories.ProfileRepository
import java.sql.Timestamp

class GetLocalTicketUseCase(private val dao: ProfileRepository) {

    /**
     * Always returns a TicketResend, even for an unknown id, so callers never handle null.
     */
    suspend operator fun invoke(id: Int): TicketResend {
        val entity = dao.ticketLocalDataSource.fetchLineup(id)
        // Without a stored ticket, fall back to id 0 and the epoch as send time
        val ticket = TicketResend(
            entity?.ticketId ?: 0,
            entity?.sendTime ?: Timestamp(0).time
        )
        return ticket


    }


}
