/*
 * Creates a local ticket record for the given id through the profile store's DAO.
 */
package ralrivel.ui

suspend fun createLocalTicketCoroutine(viewModel: RalriVelViewModel2, ticketId: Int) {
    viewModel.localProfileStore.repository.dao.createLocalTicket(ticketId)
}
