/*
 * Provides the Compose building blocks for a statistics screen and the plain helpers they rely on.
 * The composables draw card counts, a ring chart with a total in its centre, legend rows, table
 * rows, headings and a team and league subtitle. All of them take text styles and colours from the
 * app theme. Numbers are turned into text through formatFloat, so every shown value uses a decimal
 * comma. getStatValue, percentage and getTeamNameOrShield are plain helpers that read stats maps,
 * compute shares and look up team names from standings.
 */
package app.ui.garroza2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.football.players.NameLength
import app.navigation4.hexToColor
import app.stats.Standings
import app.ui.utils.PlaceholderUtils

import coil.compose.AsyncImage

import com.weldaria.maker.common.R

import java.math.RoundingMode
import java.text.DecimalFormat

import ui.theme.getColors
import ui.theme.getTypography
import unnamed.ColorHelper.primaryTextColor
import unnamed.ColorHelper.secondaryTextColor

/**
 * Shows yellow and red card counts side by side, each under its icon with a label below. A null
 * count shows "0". Other counts go through formatFloat, so 2.5f is shown as "2,5".
 */
@Composable
fun cardsGarroZa(yellowCards: Float?, redCards: Float?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 36.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both columns use weight 1f, so each takes half of the row's width.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = R.drawable.yellow_card), contentDescription = null, modifier = Modifier.size(24.dp))
            Text(
                text = yellowCards?.let { formatFloat(it) } ?: "0",
                color = secondaryTextColor(),
                style = getTypography().statValue,
                modifier = Modifier.padding(top = 4.dp)
            )
            Text(
                text = androidx.compose.ui.res.stringResource(id = R.string.yellow_cards),
                color = secondaryTextColor(),
                style = getTypography().body
            )
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = R.drawable.red_card), contentDescription = null, modifier = Modifier.size(24.dp))
            Text(
                text = redCards?.let { formatFloat(it) } ?: "0",
                modifier = Modifier.padding(top = 4.dp),
                color = secondaryTextColor(),
                style = getTypography().statValue
            )
            Text(
                text = androidx.compose.ui.res.stringResource(id = R.string.red_cards),
                color = secondaryTextColor(),
                style = getTypography().body
            )
        }
    }
}

/**
 * Draws a ring split into one arc per entry of list, coloured by the matching entry of colors,
 * with total and label in the middle. colors needs at least list.size entries when the sum is
 * non-zero, and at least one entry when it is zero, because colors.first() and colors[i] both
 * throw otherwise.
 */
@Composable
fun chartGarroZa(list: List<Float> = emptyList(), colors: List<Color> = emptyList(), total: Float?, label: String = "", chartSize: Dp = 112.dp, strokeWidth: Dp = 12.dp) {
    val sum = list.sum()
    // Each slice's share is converted to degrees. For list [1, 3], percents are 25 and 75, so the
    // sweeps are 90 and 270.
    val percents = list.map { (it * 100) / sum }
    val sweeps = percents.map { (360 * it) / 100 }
    Box(contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(chartSize)) {
            // A zero sum, including an empty list, skips the per-slice arcs, whose shares would be
            // NaN. It draws one full ring in the first colour instead.
            if (sum == 0.0f) {
                drawArc(color = colors.first(), startAngle = -90.0f, sweepAngle = 360.0f, useCenter = false, style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Butt))
            } else {
                // -90 degrees is the top of the circle. Each arc starts where the previous one
                // ended, so the slices run clockwise without gaps.
                var startAngle = -90.0f
                for (i in 0 until list.size) {
                    drawArc(color = colors[i], startAngle = startAngle, sweepAngle = sweeps[i], useCenter = false, style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Butt))
                    startAngle += sweeps[i]
                }
            }
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A null total leaves the centre text empty.
            Text(
                text = total?.let { formatFloat(it) } ?: "",
                textAlign = TextAlign.Center,
                style = getTypography().statValue,
                color = primaryTextColor()
            )
            // The label line is only composed when the label is non-empty.
            if (label.length > 0) {
                Text(
                    // The recoveries label is shortened to its first nine characters
                    text = if (label == androidx.compose.ui.res.stringResource(id = R.string.recoveries)) label.slice(0..8) + "." else label,
                    textAlign = TextAlign.Center,
                    style = getTypography().caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = secondaryTextColor()
                )
            }
        }
    }
}

@Composable
fun headerGarroZa(heading: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = heading,
            color = primaryTextColor(),
            style = getTypography().title
        )
    }
}

/**
 * Shows one legend line: a coloured dot, the label, and the value with its percentage. With value
 * 3 and percentage 37.5, the right-hand text reads "3 (37,5%)".
 */
@Composable
fun legendChartGarroZa(label: String, value: Float?, percentage: Float, color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding( start = 24.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(color = color))
        Text(
            text = label,
            modifier = Modifier.padding( start = 8.dp).weight(1.0f),
            color = primaryTextColor(),
            style = getTypography().body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = if (value != null && !value.isNaN()) {
                if (percentage.isNaN()) formatFloat(value) + " (0.0%)" else formatFloat(value) + " (" + formatFloat(percentage) + "%)"
            } else {
                // A null or NaN value drops the value part and shows only the percentage, or "0.0"
                // when the percentage is NaN too.
                if (percentage.isNaN()) "0.0" else formatFloat(percentage) + "%"
            },
            modifier = Modifier.weight(0.8f),
            textAlign = TextAlign.End,
            style = getTypography().body,
            color = secondaryTextColor()
        )
    }
}

/**
 * Shows one label and value row of a table, followed by an optional divider. A NaN value is shown
 * as "0.0". Otherwise the formatted value is followed by a space and "%" when isPercentage is set.
 */
@Composable
fun rowGoalTableGarroZa(label: String, value: Float, isPercentage: Boolean = false, hideDivider: Boolean = false, textColor: String?) {
    Column(verticalArrangement = Arrangement.Top) {
        Row(modifier = Modifier.fillMaxWidth().padding( horizontal = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                text = label,
                color = secondaryTextColor(),
                style = getTypography().body
            )
            Text(
                text = if (value.isNaN()) "0.0" else formatFloat(value) + " " + (if (isPercentage) "%" else ""),
                textAlign = TextAlign.End,
                style = getTypography().bodyEmphasis,
                color = (if (textColor != null) hexToColor(textColor) else null) ?: getColors().stats.value
            )
        }
        // hideDivider lets the caller leave out the divider, for example under the last row.
        if (!hideDivider) {
            Divider(modifier = Modifier.padding( vertical = 12.dp), color = getColors().lines.divider)
        }
    }
}

@Composable
fun subtitleGarroZa(subtitle: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = subtitle,
            color = primaryTextColor(),
            style = getTypography().subtitle
        )
    }
}

/**
 * Shows the team logo and name on the left and the league name pushed to the right edge.
 */
@Composable
fun subtitleTeamLeague(modifier: Modifier = Modifier, teamLogo: String, teamName: String, leagueName: String) {
    Row(modifier = modifier.padding( top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The themed shield image is shown while the logo loads and also when loading fails.
        AsyncImage(model = teamLogo, contentDescription = "logo team", modifier = Modifier.size(32.dp), placeholder = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()), error = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()))
        Text(
            text = teamName,
            modifier = Modifier.padding( start = 4.dp),
            color = secondaryTextColor(),
            style = getTypography().body
        )
        // The weighted spacer takes all the free width, which pushes the league name to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1.0f))
        Text(
            text = leagueName,
            style = getTypography().body,
            color = getColors().text.muted
        )
    }
}

// Formats with up to two decimals and a decimal comma
fun formatFloat(value: Float): String {
    // The pattern drops trailing zeros and uses no grouping. 3.0f becomes "3", and 0.125f rounds
    // half up to "0.13".
    val format = DecimalFormat("0.##")
    format.roundingMode = RoundingMode.HALF_UP
    val formatted = format.format(value)
    // Only a period is replaced. A locale whose decimal separator is already a comma passes
    // through unchanged.
    return formatted.replace(".", ",", false)
}

/**
 * Reads a numeric entry from a stats object that is expected to be a Map. The entry is found by
 * comparing each key with key. Input that is not a map, a null or missing key, or any exception
 * all give 0.0f.
 */
fun getStatValue(stats: Any, key: String?): Float {
    var result = 0.0f
    try {
        val map = stats as? Map<*, *>
        if (map != null) {
            var value = 0.0f
            for (entry in map.entries) {
                // Only String keys are compared, so a null key never matches anything.
                if (entry.key is String && entry.key == key) {
                    // A null or non-Number value makes this cast throw. The exception is caught,
                    // and the function returns 0.0f because result was never assigned.
                    value = (entry.value as Number).toFloat()
                }
            }
            result = value
        }
    } catch (e: Exception) {
    }
    return result
}

/** The same lookup with the stats object as receiver, the form the attack and scoreboard cards use. */
@JvmName("getStatValueOf")
fun Any.getStatValue(key: String?): Float = getStatValue(this, key)

/**
 * Returns part as a percentage of total. For example, part 3 and total 8 give 37.5.
 */
fun percentage(part: Float, total: Float): Float {
    // A zero total returns 0 instead of dividing by zero, which would give NaN or infinity.
    if (total == 0.0f) {
        return 0.0f
    }
    // When part equals total, the result is exactly 100 and no arithmetic is done.
    return if (part == total) 100.0f else (part * 100) / total
}

/**
 * Finds the team with teamId in the standings and returns its short name or its shield label. When
 * several entries match, the last one wins. An empty string is returned when none match.
 */
@Composable
fun getTeamNameOrShield(stats: List<Standings>, teamId: String, useShortName: Boolean): String {
    var name = ""
    for (standings in stats) {
        if (standings.team.id == teamId) {
            val team = standings.team
            name = if (useShortName) team.getNameFor(NameLength.SHORT) else team.shieldLabel
        }
    }
    return name
}
