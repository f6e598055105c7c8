/*
 * Returns a callback that navigates to the ticket detail route, built from the base route, the
 * customer id and the ticket id joined by slashes, such as base/42/7.
 */
package ralrivel.ui

import androidx.navigation.NavController
import app.ralrivel.model.TicketGame
import app.navigation5.Destination

internal fun NavigateToTicket(
    navController: NavController,
    item: TicketGame,
    idCustomer: String
): () -> Unit = {
    navController.navigate(
        route = "${Destination.TicketDetailDestination.instance.route}/$idCustomer/${item.id.toString()}"
    )
}
