/*
 * Draws the centre block of a match card for each phase of a game: before kick-off, in play,
 * finished, and an error state that shows only a period label. Each public composable fills a
 * full-width area 94dp high, so any of them can stand in for another without changing the card's
 * height. The live and finished layouts share DisplayScores for the two score chips. The pre-match
 * and finished layouts share DisplayDateMatch for the date line under the main content. Colours
 * come from the match colour overrides and from textColorMatch, while shapes and text styles come
 * from the app theme.
 */
package ui.games

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.carousel.matches.GamesItem
import app.mapping2.DateFormatter
import app.ui.components.CustomCard
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import up.CardColorToken
import up.ColorOverridesProvider
import ui.match.textColorMatch
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

/**
 * Shows the formatted game date under the pre-match or post-match content, using the dateText
 * colour from the match colour overrides.
 */
@Composable
private fun DisplayDateMatch(date: String) {
    Text(
        text = DateFormatter.formatIsoDate(date)!!,
        color = ColorOverridesProvider.LocalMatchColors.current.dateText!!,
        style = AppTheme.LocalTypography.current.text10m
    )

}

/**
 * Shows only a centred label chosen from the period type, with no scores, date or time, in the
 * same 94dp height as the other phases.
 */
@Composable
fun DisplayErrorMatch(gamesItem: GamesItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit fontSize of 12sp takes precedence over the size in the uppercase style, so
        // only the style's other attributes apply.
        Text(
            text = getTextTypeGamesByPeriod(gamesItem.period.type),
            color = getColors().text.color,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = getTypography().text20bUppercase
        )
    }

}

/**
 * Shows the scores with a live badge beneath them; timeMatch is shown exactly as the caller passes
 * it, without any parsing here.
 */
@Composable
fun DisplayLiveMatch(
    gamesItem: GamesItem,
    timeMatch: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DisplayScores(gamesItem)

        // The badge uses the large corner radius, while the score and time chips use the small
        // one.
        CustomCard.customCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = CardDefaults.cardColors(containerColor = ColorOverridesProvider.LocalMatchColors.current.liveCard!!),
            shape = RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.large)
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.8.dp, vertical = 6.7.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and the time text are both tinted with liveText, so the badge has one
                // colour.
                Image(
                    painter = painterResource(
                        IconUtils.getIconResourceId("live", getObjectStyle().iconType)
                    ),
                    contentDescription = stringResource(R.string.live),
                    modifier = Modifier
                        .padding(top = 4.dp, end = 4.dp),
                    colorFilter = ColorFilter.tint(ColorOverridesProvider.LocalMatchColors.current.liveText!!)
                )

                // Ellipsis with a single line keeps a long time string from wrapping and pushing
                // the badge past its row.
                Text(
                    text = timeMatch,
                    color = ColorOverridesProvider.LocalMatchColors.current.liveText!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().text10bUppercase
                )
            }
        }
    }
}

/**
 * Shows the final scores with the game date below them; unlike the live layout, it has no badge.
 */
@Composable
fun DisplayPostMatch(gamesItem: GamesItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DisplayScores(gamesItem)

        DisplayDateMatch(gamesItem.date)
    }
}

/**
 * Shows the kick-off time in a chip with the date below it, and no scores.
 */
@Composable
fun DisplayPreMatch(gamesItem: GamesItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The chip is drawn in both branches, so the layout keeps the same shape whether or not
        // the time is known.
        CustomCard.customCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = CardDefaults.cardColors(containerColor = ColorOverridesProvider.LocalMatchColors.current.preCard!!),
            shape = RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.small)
        ) {
            // A time that is null or empty goes to the placeholder branch. A time that is present
            // but cannot be parsed stays in this branch and shows an empty chip.
            if (gamesItem.time.isNullOrEmpty().not()) {
                // The null and empty cases are already excluded by the check above, so the empty
                // fallback here only satisfies the nullable type.
                val dateLocal = DateFormatter.parseUtcDate(gamesItem.time ?: "")

                // If parsing returns null, format becomes an empty string. The chip then shows no
                // text instead of the placeholder.
                val format = dateLocal?.let { DateFormatter.formatTime(it)
                } ?: ""

                Text(
                    text = format,
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = ColorOverridesProvider.LocalMatchColors.current.timeText!!,
                    style = AppTheme.LocalTypography.current.title40
                )
            } else {
                // Placeholder while the kick-off time is unknown
                Text(
                    text = "- - : - -",
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = ColorOverridesProvider.LocalMatchColors.current.timeText!!,
                    style = AppTheme.LocalTypography.current.title40
                )

            }
        }

        // The date line is drawn even when the time is missing, since it depends only on
        // gamesItem.date.
        DisplayDateMatch(gamesItem.date)
    }
}

/**
 * Draws the home score on the left and the away score on the right, spread evenly across the full
 * width.
 */
@Composable
fun DisplayScores(gamesItem: GamesItem) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // Both chips pass the same background token and the same text token to textColorMatch, so
        // their colours depend only on gamesItem and never on which side the chip is on.
        val colorScore = CardColorToken.SCORE_BACKGROUND
        val colorScoreText = CardColorToken.SCORE_TEXT
        CustomCard.customCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = CardDefaults.cardColors(containerColor = textColorMatch(gamesItem, colorScore)),
            shape = RoundedCornerShape(getObjectStyle().borderRadius.small)
        ) {
            // The transparent background leaves the card's container colour visible, and the
            // padding sets the chip's size around the number.
            Text(
                text = gamesItem.homeScore.toString(),
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 13.5.dp, vertical = 5.dp),
                color = textColorMatch(gamesItem, colorScoreText),
                style = AppTheme.LocalTypography.current.title40
            )
        }
        // The away chip mirrors the home chip in padding, shape and colours, so the two stay the
        // same size when both scores have the same number of digits.
        CustomCard.customCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = CardDefaults.cardColors(
                containerColor = textColorMatch(gamesItem, colorScore)
            ),
            shape = RoundedCornerShape(getObjectStyle().borderRadius.small)
        ) {
            Text(
                text = gamesItem.awayScore.toString(),
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 13.5.dp, vertical = 5.dp),
                color = textColorMatch(gamesItem, colorScoreText),
                style = AppTheme.LocalTypography.current.title40
            )
        }
    }
}
