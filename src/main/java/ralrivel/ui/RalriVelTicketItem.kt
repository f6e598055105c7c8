/*
 * Renders one row of the lazy ticket list. It looks up the ticket at the given index in the
 * TicketList data and draws it with RalriVelTicketElement. A top-padded Spacer follows it to
 * separate it from the next row.
 */
package ralrivel.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ralrivel.model.TicketList

class RalriVelTicketItem(private val ralriVel: TicketList, private val navController: NavController, private val ralriVelId: String) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The list's item count must not exceed ralriVel.data's size, or this lookup fails for
        // the extra indices.
        val ticket = ralriVel.data[index]
        // The screen's id is forwarded unchanged as idRalriVel.
        RalriVelTicketElement(navController = navController, ticket = ticket, idRalriVel = ralriVelId)
        // The Spacer has no content of its own, so the 12 dp top padding alone sets its height,
        // giving a 12 dp gap below each ticket.
        Spacer(modifier = Modifier.padding(top = 12.dp))
    }
}
