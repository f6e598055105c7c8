/*
 * Renders one row of a match list: a date, the two sides with crests and scores, and a coloured
 * result badge for the team given by teamId. ValmeTixItem lays out the row and hands the centre to
 * ValmeTixResultContentItem. Both read scores as strings and rank them through compareScores.
 * matchResultForTeam turns the scores and ids into one of three localized labels, and the badge
 * colours are chosen by matching that label text against the same string resources, so all of this
 * runs inside composition.
 */
package valmetix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

import app.headtohead.finalMatchResultItem
import app.ui.components.StreakItem
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.getColors

import ui.theme.getSpacings
import ui.theme.getTypography

import unnamed.ColorHelper

/**
 * homeTeamId and teamId decide only the badge, while the centre shows the scores the same way for
 * any team; width, showFinalResult and alignment are passed straight through to the centre
 * content.
 */
@Composable
fun ValmeTixItem(
    modifier: Modifier = Modifier,
    width: Dp = 32.dp,
    date: String,
    leftImage: String,
    leftText: String,
    homeScore: String,
    awayScore: String,
    rightImage: String,
    rightText: String,
    homeTeamId: String,
    teamId: String,
    showFinalResult: Boolean = false,
    alignment: Pair<Float, Float>? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The date is held to one line in a fixed 45dp slot, so the centre content, weighted 1f,
        // takes whatever width is left between it and the badge.
        Text(
            modifier = Modifier.width(45.dp),
            text = date,
            style = getTypography().labelLarge,
            color = getColors().text.secondary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        ValmeTixResultContentItem(
            modifier = Modifier.weight(1f),
            width = width,
            leftImage = leftImage,
            leftText = leftText,
            homeScore = homeScore,
            awayScore = awayScore,
            rightImage = rightImage,
            rightText = rightText,
            showFinalResult = showFinalResult,
            alignment = alignment
        )
        // matchResultForTeam is evaluated three times here, once for the text and once for each
        // colour; the same arguments give the same label, so each when selects by comparing that
        // label with the resource text: a win is positive, a draw muted and a loss negative.
        StreakItem(
            backgroundColor = when (
                matchResultForTeam(homeScore, awayScore, homeTeamId, teamId)
            ) {
                stringResource(R.string.victory_streak) -> Theme.colors.onBackground.positive
                stringResource(R.string.draw_streak) -> Theme.colors.onBackground.muted
                stringResource(R.string.lose_streak) -> Theme.colors.onBackground.negative
                else -> Theme.colors.tertiary.container()
            },
            text = matchResultForTeam(homeScore, awayScore, homeTeamId, teamId),
            textColor = when (
                matchResultForTeam(homeScore, awayScore, homeTeamId, teamId)
            ) {
                // The text colour is onPrimary for all three labels; only the else branch gives a
                // different colour.
                stringResource(R.string.victory_streak) -> Theme.colors.onBackground.onPrimary
                stringResource(R.string.draw_streak) -> Theme.colors.onBackground.onPrimary
                stringResource(R.string.lose_streak) -> Theme.colors.onBackground.onPrimary
                else -> Theme.colors.tertiary.onContent()
            },
        )
    }
}

/**
 * The home and away rows take equal 0.5f weights around a fixed 52dp score column, so the scores
 * stay centred whatever the lengths of the team names.
 */
@Composable
fun ValmeTixResultContentItem(
    modifier: Modifier = Modifier,
    width: Dp = 32.dp,
    leftImage: String,
    leftText: String,
    homeScore: String,
    awayScore: String,
    rightImage: String,
    rightText: String,
    showFinalResult: Boolean = false,
    alignment: Pair<Float, Float>? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = getSpacings().medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content is packed to the end, so the home name sits against its crest, next to the
        // score.
        Row(
            modifier = Modifier.weight(0.5f),
            horizontalArrangement = Arrangement.spacedBy(
                space = getSpacings().small,
                alignment = Alignment.End
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = leftText,
                style = getTypography().bodyMedium.copy(fontWeight = FontWeight.Normal),
                color = ColorHelper.textColor(),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The crest is a square of the given width (32dp by default), with a themed
            // placeholder passed to the loader.
            ImageLoaderUtils.loadGifImage(
                url = leftImage,
                modifier = Modifier.size(width),
                contentScale = ContentScale.Fit,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                alignment = Alignment.Center
            )
        }

        Column(
            modifier = Modifier
                .width(52.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // A score gets the base bodyMedium style when it is equal to or above the other
                // score, and a Normal-weight copy otherwise. For 3-1 the 3 gets the base style and
                // the 1 gets Normal, and on a tie both get the base style.
                Text(
                    text = homeScore,
                    modifier = Modifier.weight(0.5f),
                    style = when {
                        (compareScores(homeScore, awayScore) >= 0) -> getTypography().bodyMedium
                        else -> getTypography().bodyMedium.copy(fontWeight = FontWeight.Normal)
                    },
                    color = ColorHelper.textColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The dash uses plain string equality rather than compareScores, so "01" against
                // "1" shows both scores in the base style (they compare as 0) but the dash in
                // Normal weight.
                Text(
                    text = " - ",
                    style = when {
                        (homeScore == awayScore) -> getTypography().bodyMedium
                        else -> getTypography().bodyMedium.copy(fontWeight = FontWeight.Normal)
                    },
                    color = ColorHelper.textColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    text = awayScore,
                    modifier = Modifier.weight(0.5f),
                    style = when {
                        (compareScores(awayScore, homeScore) >= 0) -> getTypography().bodyMedium
                        else -> getTypography().bodyMedium.copy(fontWeight = FontWeight.Normal)
                    },
                    color = ColorHelper.textColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // alignment is forwarded as drawText only when it is non-null, so showFinalResult on
            // its own shows nothing.
            if (showFinalResult && alignment != null) {
                finalMatchResultItem(drawText = alignment)
            }
        }

        // Mirrors the home row: the crest comes first and content is packed to the start, so the
        // away crest sits next to the score.
        Row(
            modifier = Modifier.weight(0.5f),
            horizontalArrangement = Arrangement.spacedBy(
                space = getSpacings().small,
                alignment = Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageLoaderUtils.loadGifImage(
                url = rightImage,
                modifier = Modifier.size(width),
                contentScale = ContentScale.Fit,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                alignment = Alignment.Center
            )
            Text(
                text = rightText,
                style = getTypography().bodyMedium.copy(fontWeight = FontWeight.Normal),
                color = ColorHelper.textColor(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * This is composable only because it reads string resources. A draw is found by exact string
 * equality. Otherwise the team is taken as the home side when its id equals homeTeamId, and any
 * other id is treated as the away side. For home 2 and away 1 with teamId equal to homeTeamId, the
 * comparison is positive, so the result is victory. With a different teamId, 1 is compared to 2
 * and the result is loss.
 */
@Composable
fun matchResultForTeam(
    homeScore: String,
    awayScore: String,
    homeTeamId: String,
    teamId: String
): String {
    return when {
        homeScore == awayScore -> {
            stringResource(R.string.draw_streak)
        }

        homeTeamId == teamId -> {
            // Only a strictly greater score wins. A comparison of 0 falls to loss, as with "01"
            // against "1", which are unequal as strings but equal as numbers.
            if (compareScores(homeScore, awayScore) > 0) {
                stringResource(R.string.victory_streak)
            } else {
                stringResource(R.string.lose_streak)
            }
        }

        else -> {
            if (compareScores(awayScore, homeScore) > 0) {
                stringResource(R.string.victory_streak)
            } else {
                stringResource(R.string.lose_streak)
            }
        }
    }
}

// Compares scores as numbers when both parse, otherwise as text
private fun compareScores(first: String, second: String): Int {
    val firstNumber = first.toIntOrNull()
    val secondNumber = second.toIntOrNull()
    // For "10" and "9" both parse, so 10 ranks above 9. If either fails to parse, as with "10" and
    // "9*", text order applies: '1' sorts before '9', so the result is negative.
    return if (firstNumber != null && secondNumber != null) firstNumber.compareTo(secondNumber) else first.compareTo(second)
}
