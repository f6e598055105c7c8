/*
 * Builds a rugby match layout route by string concatenation and navigates to it. Team id, initial
 * tab, and a missing competition all appear as the literal text null in the route.
 */
package app.module

import androidx.navigation.NavController
import app.navigation5.Destination
import app.rugby.RugbyMatch
import content.ContentType2

class RugbyMatchNavigation(
    private val controller: NavController?
) : (RugbyMatch) -> Unit {
    override fun invoke(match: RugbyMatch) {
        controller?.navigate(
            "${Destination.RugbyPeltaVioLayoutDestination.route}/?layoutType=${ContentType2.RUGBY_MATCH.type}" +
                "/?itemId=${match.id}/?teamId=null/?competitionId=${match.competition?.id}" +
                "/?source=${match.competition?.source}/?initialTab=null"
        )
    }
}
