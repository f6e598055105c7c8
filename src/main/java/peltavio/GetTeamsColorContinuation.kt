/*
 * Sets the home, away and background colours for a match based on the view model's source.
 * "master" hands each team to loadTeamColors. "client" builds colours from each team's colorAccent
 * hex, falling back to view-model colours. Any other source changes nothing.
 */
package peltavio

import app.navigation4.hexToColor
import app.match.Match

internal suspend fun getTeamsColor(viewModel: PeltaVioLayoutViewModel, match: Match) {
  when (viewModel.source.value) {
    "master" -> {
      viewModel.loadTeamColors(match.homeTeam.id, "home", match)
      viewModel.loadTeamColors(match.awayTeam.id, "away", match)
    }

    "client" -> {
      // An empty accent skips hexToColor and falls back to the stored home colour.
      val homeColor = match.homeTeam.colorAccent.takeIf { it.isNotEmpty() }
        ?.let { it.hexToColor() }
        ?: viewModel.getHomeColor()
      viewModel.setHomeColor(homeColor)

      val awayColor = match.awayTeam.colorAccent.takeIf { it.isNotEmpty() }
        ?.let { it.hexToColor() }
        ?: viewModel.getAwayColor()
      viewModel.setAwayColor(awayColor)

      val homeTeam = match.homeTeam
      val awayTeam = match.awayTeam
      // The background follows the colour of whichever team is the own team
      val backgroundColor = if (homeTeam.ownTeam) {
        homeTeam.colorAccent.takeIf { it.isNotEmpty() }
          ?.let { it.hexToColor() }
          ?: viewModel.getDefaultColor()
      } else if (awayTeam.ownTeam) {
        awayTeam.colorAccent.takeIf { it.isNotEmpty() }
          ?.let { it.hexToColor() }
          ?: viewModel.getDefaultColor()
      } else {
        viewModel.getDefaultColor()
      }
      viewModel.backgroundColor.value = backgroundColor

      // Neither team provides a colour: use the defaults
      if (homeTeam.colorAccent.isEmpty() && awayTeam.colorAccent.isEmpty()) {
        viewModel.setHomeColor(viewModel.getHomeColor())
        viewModel.setAwayColor(viewModel.getAwayColor())
        viewModel.backgroundColor.value = viewModel.getDefaultColor()
      }

      // Called only after all the colours above have been set.
      viewModel.updateBackgroundColor(match)
    }
  }
}
