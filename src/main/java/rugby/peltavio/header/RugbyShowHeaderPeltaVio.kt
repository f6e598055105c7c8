/*
 * Passes the match, the background image and the back, stadium and team callbacks unchanged to
 * RugbyMatchHeaderDrawer. It always asks the drawer to show the league name.
 */
package rugby.peltavio.header

import androidx.compose.runtime.Composable
import app.football.model.Image
import app.rugby.RugbyMatch

@Composable
fun RugbyShowHeaderPeltaVio(
    rugbyMatch: RugbyMatch,
    backGroundImage: Image,
    showMiddleContent: Boolean = true,
    showTicketing: Boolean = true,
    onBack: () -> Unit,
    onStadiumClick: (String) -> Unit,
    isDialogTicketingVisible: (Boolean) -> Unit,
    onTeamClick: (String, String) -> Unit
) {
    // The drawer always receives the "DARK" accessibility color, whatever theme the caller uses.
    RugbyMatchHeaderDrawer(
        match = rugbyMatch, header = backGroundImage, accessibilityColor = "DARK", showLeagueName = true,
        onBack = onBack, onStadiumClick = onStadiumClick,
        onTeamClick = onTeamClick,
    )
}
