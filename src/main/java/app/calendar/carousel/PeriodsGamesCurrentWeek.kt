/*
 * Renders the parts of a match card in a weekly games carousel: a top slot with a kick-off time or
 * score, and a bottom slot with a live badge or a date. DisplayTimeDateResultMatch is the frame
 * that places two composable lambdas into equal halves of a fixed height, and the pre-, live- and
 * post-match header and footer functions fit those two slots. Live and finished headers both go
 * through DisplayScores and differ only in the live flag, while footers reuse DisplayDateMatch.
 * Colors come from the shared MatchColor palettes, and each nullable entry is force-unwrapped, so
 * an unset palette entry throws when drawn.
 */
package app.calendar.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.mapping2.DateFormatter
import up.CardColorToken
import ui.theme.colors.match.MatchColor
import ui.match.textColorMatch
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import java.util.Locale
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * Formats the ISO date through DateFormatter.formatIsoDate, and the !! makes a null result from
 * the formatter throw rather than show blank text.
 */
@Composable
fun DisplayDateMatch(date: String) {
    Text(
        text = DateFormatter.formatIsoDate(date)!!,
        color = MatchColor.matchColors.dateText!!,
        style = typography.text10m
    )
}

/**
 * Shows the given name centered with horizontal inset padding in the caller's color, and unlike
 * the background variant it does not uppercase the string itself.
 */
@Composable
fun DisplayErrorMatch(
    name: String,
    textColor: Color,
) {
    Text(
        text = name,
        modifier = Modifier.padding(horizontal = spacings.inset),
        color = textColor,
        textAlign = TextAlign.Center,
        style = typography.text10bUppercase
    )
}

@Composable
fun DisplayErrorMatchWithBackground(
    name: String,
    backgroundColor: Color,
) {
    // The background is applied before the padding so the rounded fill also covers the inset area
    // around the text, and reversing the order would shrink the fill to the text bounds.
    Text(
        text = name.uppercase(Locale.ROOT),
        modifier = Modifier
            .background(backgroundColor, shape = RoundedCornerShape(objectStyle.corners.radius()))
            .padding(spacings.inset),
        color = MatchColor.detailMatchColors.textInErrorMatch!!,
        style = typography.text10bUppercase
    )
}

/**
 * With isLive true the badge is filled with the live background and the icon and text use the live
 * content color, and with false the badge is transparent and the icon and text take the live
 * background color instead.
 */
@Composable
fun DisplayLiveMatchFooter(
    timeMatch: String,
    isLive: Boolean = true
) {
    // Clipping before the background keeps the badge fill inside the rounded badge corners.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(objectStyle.corners.badge()))
            .background(if (isLive) MatchColor.matchColors.liveBackground!! else Color.Transparent)
            .padding(vertical = spacings.gap),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is looked up by the "live" key in the current icon set on each composition, and
        // its 16dp height together with the vertical padding sets the badge height.
        Image(
            painter = painterResource(IconUtils.getIconResourceId("live", objectStyle.iconSet)),
            contentDescription = stringResource(R.string.live),
            modifier = Modifier.height(16.dp).padding(start = spacings.inset),
            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
            colorFilter = ColorFilter.tint(
                if (isLive) MatchColor.matchColors.liveContent!!
                else MatchColor.matchColors.liveBackground!!
            )
        )
        Spacer(modifier = Modifier.width(spacings.gap))
        Text(
            text = timeMatch,
            modifier = Modifier.padding(end = spacings.inset),
            color = if (isLive) MatchColor.matchColors.liveContent!!
                    else MatchColor.matchColors.liveBackground!!,
            style = typography.text10bUppercase
        )
    }
}

/**
 * Same score layout as the post-match header but with isLive set, so a highlighted live card uses
 * the live score color.
 */
@Composable
fun DisplayLiveMatchHeader(
    gamesCurrentWeekItem: GamesItem,
    isHighlighted: Boolean = true
) {
    DisplayScores(
        gamesCurrentWeekItem,
        isLive = true,
        isHighlighted = isHighlighted
    )
}

@Composable
fun DisplayPostMatchFooter(gamesCurrentWeekItem: GamesItem) {
    DisplayDateMatch(gamesCurrentWeekItem.date)
}

@Composable
fun DisplayPostMatchHeader(gamesCurrentWeekItem: GamesItem) {
    DisplayScores(gamesCurrentWeekItem)
}

/**
 * An empty date leaves the footer slot blank, whereas DisplayPostMatchFooter formats the date
 * unconditionally.
 */
@Composable
fun DisplayPreMatchFooter(gamesCurrentWeekItem: GamesItem) {
    if (gamesCurrentWeekItem.date.isNotEmpty()) {
        DisplayDateMatch(gamesCurrentWeekItem.date)
    }
}

@Composable
fun DisplayPreMatchHeader(gamesCurrentWeekItem: GamesItem) {
    // There are three outcomes: an empty time gives the "- - : - -" placeholder, a time that
    // parses as UTC gives the formatted clock time, and a non-empty time that fails to parse gives
    // an empty string.
    val matchTime = if (gamesCurrentWeekItem.time.isNotEmpty()) {
        val date = DateFormatter.parseUtcDate(gamesCurrentWeekItem.time)
        date?.let { DateFormatter.formatTime(it) } ?: ""
    } else {
        "- - : - -"
    }

    Text(
        text = matchTime,
        modifier = Modifier.background(Color.Transparent),
        color = MatchColor.matchColors.timeText!!,
        style = typography.score
    )
}

@Composable
fun DisplayScores(
    gamesCurrentWeekItem: GamesItem,
    isLive: Boolean = false,
    isHighlighted: Boolean = true
) {
    val homeScore = gamesCurrentWeekItem.homeScore
    val awayScore = gamesCurrentWeekItem.awayScore

    // Both scores must have non-empty string forms, and otherwise nothing is drawn and the header
    // slot stays empty.
    if (homeScore.toString().isNotEmpty() && awayScore.toString().isNotEmpty()) {
        // Three equal-weight boxes hold the home score pushed toward the center, a centered dash,
        // and the away score pushed toward the center, so the dash stays in the middle for any
        // digit count, e.g. 10 - 2.
        Row(horizontalArrangement = Arrangement.SpaceEvenly) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    text = homeScore.toString(),
                    modifier = Modifier.background(Color.Transparent),
                    color = if (isLive && isHighlighted) {
                        MatchColor.matchColors.liveScoreText!!
                    } else {
                        gamesCurrentWeekItem.textColorMatch(CardColorToken.SCORE_TEXT, isHighlighted)
                    },
                    style = typography.score
                )
            }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "-",
                    modifier = Modifier.background(Color.Transparent),
                    color = if (isLive && isHighlighted) {
                        MatchColor.matchColors.liveScoreText!!
                    } else {
                        gamesCurrentWeekItem.textColorMatch(CardColorToken.SCORE_TEXT, isHighlighted)
                    },
                    style = typography.score
                )
            }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = awayScore.toString(),
                    modifier = Modifier.background(Color.Transparent),
                    color = if (isLive && isHighlighted) {
                        MatchColor.matchColors.liveScoreText!!
                    } else {
                        gamesCurrentWeekItem.textColorMatch(CardColorToken.SCORE_TEXT, isHighlighted)
                    },
                    style = typography.score
                )
            }
        }
    }
}

/**
 * Fixed at 66dp and split by equal weights into two 33dp full-width rows, each centering its
 * lambda, with the time or result on top and the live badge or date below.
 */
@Composable
fun DisplayTimeDateResultMatch(
    contentTimeOrMatchResult: @Composable () -> Unit,
    contentLiveOrDate: @Composable () -> Unit
) {

    Column(
    modifier = Modifier.fillMaxWidth().height(66.dp),
    verticalArrangement = Arrangement.Top
    ) {

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            contentTimeOrMatchResult()
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            contentLiveOrDate()
        }
    }

}
