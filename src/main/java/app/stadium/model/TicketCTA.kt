/*
 * Ticket call-to-action content whose only nullable field is image; appPage holds the target page.
 */
package app.stadium.model

import app.football.model.Image

data class TicketCTA(
    val image: Image?,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val appPage: PageType
)
