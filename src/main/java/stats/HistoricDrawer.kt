/*
 * Renders the head-to-head history panel for a match with Jetpack Compose. historicDrawer stacks a
 * title, a card with the number of games played, the header built by statHeader for the two teams,
 * a divider and then the stat rows from showItemsHistoric. Each stat row goes through
 * displayItemHistoric, and displayDivider draws the rules between rows. In every H2hMatch count
 * list, index 0 feeds the home column and index 1 feeds the away column.
 */
package stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R

import ads.AppColors
import unnamed.ColorHelper
import app.match.Match
import h2h.H2hMatch
import app.ui.components.customCard
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.typography

/**
 * Takes its color from the current AppTheme.LocalColors value, so the rules between stat rows
 * follow whatever theme is provided above this call.
 */
@Composable
fun displayDivider() {
    Divider(color = AppTheme.LocalColors.current.lines().divider())
}

// One row: home team value, stat label, away team value.
@Composable
fun displayItemHistoric(totalHomeTeam: String, totalAwayTeam: String, labelRes: Int) {
    // With three children, SpaceBetween pins the home value to the start and the away value to the
    // end. The label sits exactly centred only when both value texts have the same width, for
    // example "3" and "5" but not "3" and "12".
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = totalHomeTeam,
            color = getColors().text.secondary,
            style = typography.value
        )

        Text(
            text = stringResource(id = labelRes),
            color = getColors().text.secondary,
            style = typography.label
        )

        Text(
            text = totalAwayTeam,
            color = getColors().text.secondary,
            style = typography.value
        )
    }
}

@Composable
fun historicDrawer(h2hStats: H2hMatch, match: Match) {
    // The Box's vertical padding lies outside the Column's background, so the 16dp above and below
    // shows the parent's color and not AppColors.background().
    Box(
        modifier = Modifier
            .padding(vertical = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(id = R.string.historic_title),
                color = ColorHelper.primaryTextColor(),
                style = typography.title
            )

            // The count is turned into text here because showMatchesPlayed takes a String rather
            // than a number.
            showMatchesPlayed(h2hStats.playedGames.toString())

            statHeader(match.homeTeam, match.awayTeam)

            Divider(
                color = getColors().text.primary
            )

            showItemsHistoric(h2hStats)
        }
    }
}

/**
 * Emits five rows in a fixed order: total wins, home wins, away wins, draws and losses. There is a
 * divider between each pair of rows but none after the last. Each list is read at [0] and [1], so
 * any list with fewer than two entries throws an index exception during composition.
 */
@Composable
fun showItemsHistoric(h2hStats: H2hMatch) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        displayItemHistoric(
            h2hStats.wonGames[0].toString(),
            h2hStats.wonGames[1].toString(),
            R.string.total_victories
        )

        displayDivider()

        displayItemHistoric(
            h2hStats.homeGamesWon[0].toString(),
            h2hStats.homeGamesWon[1].toString(),
            R.string.home_victories
        )

        displayDivider()

        displayItemHistoric(
            h2hStats.awayGamesWon[0].toString(),
            h2hStats.awayGamesWon[1].toString(),
            R.string.away_victories
        )

        displayDivider()

        displayItemHistoric(
            h2hStats.drawnGames[0].toString(),
            h2hStats.drawnGames[1].toString(),
            R.string.draw
        )

        displayDivider()

        displayItemHistoric(
            h2hStats.lostGames[0].toString(),
            h2hStats.lostGames[1].toString(),
            R.string.loses
        )
    }
}

@Composable
fun showMatchesPlayed(matchesTotal: String) {
    // The card's corner radius comes from the theme's object style, which is read from the
    // composition local on each recomposition.
    val objectStyle = AppTheme.LocalObjectStyle.current
    val boxShape = RoundedCornerShape(objectStyle.borderRadius.card())

    customCard(modifier = Modifier.padding(vertical = 16.dp),
        shape = boxShape,
        enabled = false,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = getColors().background.primary)
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The count is drawn in the highlight style above its smaller secondary-colored
                // label, so the number reads first.
                Text(
                    text = matchesTotal,
                    color = ColorHelper.primaryTextColor(),
                    style = typography.highlight
                )
                Text(
                    text = stringResource(id = R.string.matches_played),
                    color = getColors().text.secondary,
                    style = typography.label
                )

            }
        })
}
