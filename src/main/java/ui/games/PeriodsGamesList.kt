package ui.games

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import app.carousel.matches.GamesItem
import app.mapping2.DateFormatter
import ui.match.textColorMatch
import ui.theme.AppTheme
import up.CardColorToken
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import com.weldaria.maker.common.R

/**
 * Composable to display the match date.
 *
 * @param date The date string.
 * @param color The color of the text.
 */
@Composable
fun DisplayDateMatch(date: String, color: Color) {
    // The date must be something formatIsoDate can format. A null result throws on the force
    // unwrap below.
    val formattedDate = DateFormatter.formatIsoDate(date)
    Text(
        text = formattedDate!!,
        color = color,
        style = getTypography().text10m
    )
}

/**
 * Composable to display the error layout of a match list entry, showing the text
 * for the match's period type.
 *
 * @param gamesItem The match item whose period type is shown.
 */
@Composable
fun DisplayErrorMatchList(gamesItem: GamesItem) {
    // Filling the height lets the vertical Center arrangement center the message in the space the
    // entry gives it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = gamesItem.period.type.getTextTypeGamesByPeriod(),
            color = getColors().textColors().error(),
            style = getTypography().text10bUppercase
        )
    }
}

/**
 * Composable to display a live match's score and status (e.g., time).
 *
 * @param gamesItem The live match item.
 * @param timeMatch The current time or status of the match.
 * @param isLiveIcon Whether the match is live; passed on to the score display.
 */
@Composable
fun DisplayLiveMatchList(gamesItem: GamesItem, timeMatch: String, isLiveIcon: Boolean = true) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // Passing true as isFinished makes the score take the live color while isLiveIcon is true.
        // When isLiveIcon is false, the color comes from textColorMatch instead.
        DisplayScoresList(gamesItem, true, isLiveIcon)
        // The theme must supply liveBackground and liveContent. A missing color throws on the
        // force unwraps in this badge.
        Row(
            modifier = Modifier
                .background(
                    color = AppTheme.LocalMatchColors.current.liveBackground!!,
                    shape = RoundedCornerShape(getObjectStyle().cornerRadius.badge())
                )
                .padding(horizontal = 8.8.dp, vertical = 1.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(
                    IconUtils.getIconResourceId(
                        "live",
                        getObjectStyle().iconSet
                    )
                ),
                contentDescription = stringResource(R.string.live),
                colorFilter = ColorFilter.tint(color = AppTheme.LocalMatchColors.current.liveContent!!),
                modifier = Modifier
                    .padding(top = 2.dp, end = 4.dp)
            )
            // One line with an ellipsis keeps a long status inside the badge without changing its
            // height.
            Text(
                text = timeMatch,
                color = AppTheme.LocalMatchColors.current.liveContent!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().text10bUppercase
            )
        }
    }
}

/**
 * Composable to display a post-match score and optionally the match date.
 *
 * @param gamesItem The finished match item.
 * @param showDate Boolean to determine if the match date should be displayed.
 */
@Composable
fun DisplayPostMatchList(gamesItem: GamesItem, showDate: Boolean? = true) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Because isFinished is false, the score always uses textColorMatch here, with isLive left
        // at its default of true.
        DisplayScoresList(gamesItem, false)
        // showDate is nullable, and null is treated as false, so no date is shown.
        if (showDate == true) {
            DisplayDateMatch(
                gamesItem.date,
                AppTheme.LocalMatchColors.current.dateText!!
            )
        }
    }
}

/**
 * Composable to display a pre-match status (time) and optionally the match date.
 *
 * @param gamesItem The upcoming match item.
 * @param showDate Boolean to determine if the match date should be displayed.
 */
@Composable
fun DisplayPreMatchList(gamesItem: GamesItem, showDate: Boolean? = true) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null or empty time shows the placeholder. A time that fails to parse shows empty text
        // instead of the placeholder.
        if (gamesItem.time?.isNotEmpty() == true) {
            val time = DateFormatter.parseUtcDate(gamesItem.time)
            Text(
                text = time?.let { DateFormatter.formatTime(it) } ?: "",
                modifier = Modifier.background(Color.Transparent),
                color = AppTheme.LocalMatchColors.current.hourText!!,
                style = getTypography().title40
            )
        } else {
            Text(
                text = "- - : - -",
                modifier = Modifier.background(Color.Transparent),
                color = AppTheme.LocalMatchColors.current.hourText!!,
                style = getTypography().title40
            )
        }
        // As with the post-match layout, a null showDate hides the date.
        if (showDate == true) {
            DisplayDateMatch(gamesItem.date, AppTheme.LocalMatchColors.current.dateText!!)
        }
    }
}

/**
 * Composable to display the score of a match.
 *
 * @param gamesItem The match item.
 * @param isFinished Together with [isLive], selects the live score color when both are true.
 * @param isLive Boolean indicating if the match is live.
 */
@Composable
fun DisplayScoresList(gamesItem: GamesItem, isFinished: Boolean = false, isLive: Boolean = true) {
    val scoreText = "${gamesItem.homeScore} - ${gamesItem.awayScore}"
    // The live score color is used only when both flags are true. Every other combination goes
    // through textColorMatch, which still receives isLive.
    val color: Color = if (!isFinished || !isLive) {
        textColorMatch(gamesItem, CardColorToken.SCORE_TEXT, isLive)
    } else {
        AppTheme.LocalMatchColors.current.liveScoreText!!
    }

    Text(
        text = scoreText,
        modifier = Modifier.background(Color.Transparent),
        color = color,
        style = getTypography().title40
    )
}
