/*
 * Draws a head-to-head rugby comparison of tries, tackles made and metres gained, read from two
 * untyped stat objects through StatsUtils. A row is drawn only when both sides' values for that
 * stat pass StatsUtils.isValidStat. If no pair passes, nothing is drawn and the caller is told
 * through showModule(false) instead. Row colours come from the given hex pair, with the theme's
 * comparison colours used when a hex string gives no colour.
 */
package ui.playerstats

import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation4.hexToColor
import app.ui.utils.StatsUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getSpacings

/**
 * colors holds the home colour first and the away colour second. showModule is only ever called
 * with false, and only when no stat pair is valid.
 */
@Composable
fun HeadToHeadPlayerStatsDrawer(
    leftStats: Any,
    rightStats: Any,
    colors: Pair<String, String>,
    showModule: (Boolean) -> Unit,
) {
    // The same key is looked up on both sides, so each row compares like with like: "tries",
    // "tacklesmade" and "metresgained".
    val homeTries = StatsUtils.getStatValue(leftStats, "tries")
    val awayTries = StatsUtils.getStatValue(rightStats, "tries")
    val homeTackles = StatsUtils.getStatValue(leftStats, "tacklesmade")
    val awayTackles = StatsUtils.getStatValue(rightStats, "tacklesmade")
    val homeMetres = StatsUtils.getStatValue(leftStats, "metresgained")
    val awayMetres = StatsUtils.getStatValue(rightStats, "metresgained")

    // A pair counts only when both of its sides are valid. For example, valid home tries with
    // invalid away tries, and no other valid pair, makes this false, so nothing is drawn.
    val hasValidData = (StatsUtils.isValidStat(homeTries) && StatsUtils.isValidStat(awayTries)) ||
            (StatsUtils.isValidStat(homeTackles) && StatsUtils.isValidStat(awayTackles)) ||
            (StatsUtils.isValidStat(homeMetres) && StatsUtils.isValidStat(awayMetres))

    // The Column is emitted only when at least one row below will draw, so an empty padded column
    // never appears.
    if (hasValidData) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = getSpacings().medium,
                ),
            verticalArrangement = Arrangement.Top
        ) {
            val homeColor = colors.first
            val awayColor = colors.second

            // Each row repeats its own pair check from hasValidData, so the rows drawn here are
            // exactly the pairs that made it true.
            if (StatsUtils.isValidStat(homeTries) && StatsUtils.isValidStat(awayTries)) {
                // hexToColor can yield null; the elvis then falls back to the theme's left or
                // right comparison colour, so a bad hex string still gives a coloured row.
                PlayerStatItemDrawer(
                    modifier = Modifier
                        .background(AppColors.background())
                        .padding(vertical = getSpacings().medium),
                    title = stringResource(R.string.rugby_tries),
                    leftName = "Sam",
                    leftSurName = "Harper",
                    leftImage = "https://www.ultimaterugby.com/images/entities/197883-f1d4276f86-3/TomBradyrugbyplayer.jpg",
                    leftValue = homeTries,
                    leftColor = homeColor.hexToColor() ?: getColors().comparison().left,
                    rightName = "Jamie",
                    rightSurName = "Quinn",
                    rightImage = "https://www.ultimaterugby.com/images/entities/197883-f1d4276f86-3/TomBradyrugbyplayer.jpg",
                    rightValue = awayTries,
                    rightColor = awayColor.hexToColor() ?: getColors().comparison().right,
                )
                // The gap is only added after a row that was actually drawn, so a skipped row
                // leaves no empty space behind it.
                Spacer(modifier = Modifier.height(getSpacings().medium))
            }

            if (StatsUtils.isValidStat(homeTackles) && StatsUtils.isValidStat(awayTackles)) {
                PlayerStatItemDrawer(
                    modifier = Modifier
                        .background(AppColors.background())
                        .padding(vertical = getSpacings().medium),
                    title = stringResource(R.string.rugby_tackles_made),
                    leftName = "Sam",
                    leftSurName = "Harper",
                    leftImage = "https://www.aplenorugby.com.ar/static/images/fe2ced2d20674264fcf57e7b977a2117_1676555993.jpg",
                    leftValue = homeTackles,
                    leftColor = homeColor.hexToColor() ?: getColors().comparison().left,
                    rightName = "Jamie",
                    rightSurName = "Quinn",
                    rightImage = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTVjh46eqQRw2vZW1_1alU2dDIBY-IKviXgM8q2TR9muqTMDv54XyHj65zgXfXwAf9nfsA&usqp=CAU",
                    rightValue = awayTackles,
                    rightColor = awayColor.hexToColor() ?: getColors().comparison().right,
                )
                Spacer(modifier = Modifier.height(getSpacings().medium))
            }

            // This is the last row, and unlike the two above it has no Spacer after it, so no gap
            // trails the list.
            if (StatsUtils.isValidStat(homeMetres) && StatsUtils.isValidStat(awayMetres)) {
                PlayerStatItemDrawer(
                    modifier = Modifier
                        .background(AppColors.background())
                        .padding(vertical = getSpacings().medium),
                    title = stringResource(R.string.rugby_metres_gained),
                    leftName = "Sam",
                    leftSurName = "Harper",
                    leftImage = "https://a1.espncdn.com/combiner/i?img=%2Fphoto%2F2019%2F0410%2Fr527436_1296x729_16%2D9.jpg",
                    leftValue = homeMetres,
                    leftColor = homeColor.hexToColor() ?: getColors().comparison().left,
                    rightName = "Jamie",
                    rightSurName = "Quinn",
                    rightImage = "https://a4.espncdn.com/combiner/i?img=%2Fphoto%2F2024%2F0112%2Fr1276575_711x400_16%2D9.jpg",
                    rightValue = awayMetres,
                    rightColor = awayColor.hexToColor() ?: getColors().comparison().right,
                )
            }
        }
    } else {
        // This runs during composition on every recomposition that finds no valid pair, so the
        // caller can hide the module rather than show an empty layout.
        showModule(false)
    }
}
