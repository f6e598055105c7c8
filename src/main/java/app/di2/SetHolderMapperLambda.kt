/*
 * Stores a ticket row on the app session as a TicketResend built from the row's id and send time.
 */
package app.di2

import app.database.entity.TicketTable
import app.football.model.AppSession
import app.model.TicketResend

internal class SetHolderMapperLambda(
    private val target: AppSession,
) : Function1<TicketTable?, Unit> {
    override fun invoke(p1: TicketTable?) {
        // A null row clears ticket.
        target.ticket = p1?.let { TicketResend(it.ticketId, it.sendTime) }
    }
}
