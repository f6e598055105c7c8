/*
 * Sets the team and accent colours for a match based on the view model's source value. For
 * "master", each present team is looked up through getTeamsFilteredById with a "home" or "away"
 * label. For "client", colours come from the teams' colorAccent hex strings, fall back to the view
 * model's getters, and end with updateAccentColor. Any other source changes nothing.
 */
package rugby.peltavio.layout

import app.navigation4.hexToColor
import app.rugby.RugbyMatch

class TeamsColorCoroutine(
    val viewModel: RugbyPeltaVioLayoutViewModel,
    val match: RugbyMatch,
) {
    suspend fun invoke() {
        val source = viewModel.source.value
        val homeTeam = match.homeTeam
        val awayTeam = match.awayTeam
        when (source) {
            "master" -> {
                homeTeam?.let { viewModel.getTeamsFilteredById(it.id, "home", match) }
                awayTeam?.let { viewModel.getTeamsFilteredById(it.id, "away", match) }
            }

            "client" -> {
                // A null team or null colorAccent keeps the current home colour. An empty string
                // still goes to hexToColor.
                val tempHomeColor =
                    homeTeam?.colorAccent?.hexToColor() ?: viewModel.getHomeColor()
                viewModel.setHomeColor(tempHomeColor)

                val tempAwayColor =
                    awayTeam?.colorAccent?.hexToColor() ?: viewModel.getAwayColor()
                viewModel.setAwayColor(tempAwayColor)

                // If both teams are marked ownTeam, the home team wins. Only the home branch
                // treats an empty accent as missing.
                viewModel.accentColor.value = when {
                    homeTeam?.ownTeam == true ->
                        homeTeam.colorAccent?.takeIf { it.isNotEmpty() }?.hexToColor() ?: viewModel.getDefaultColor()

                    awayTeam?.ownTeam == true -> awayTeam.colorAccent?.hexToColor() ?: viewModel.getDefaultColor()
                    else -> viewModel.getDefaultColor()
                }

                // When both accents are empty strings, all three colours are reset to the getters'
                // values, replacing what was set above.
                if (
                    homeTeam?.colorAccent?.isEmpty() == true &&
                    awayTeam?.colorAccent?.isEmpty() == true
                ) {
                    viewModel.setHomeColor(viewModel.getHomeColor())
                    viewModel.setAwayColor(viewModel.getAwayColor())
                    viewModel.accentColor.value = viewModel.getDefaultColor()
                }

                viewModel.updateAccentColor(match)
            }
        }
    }
}
