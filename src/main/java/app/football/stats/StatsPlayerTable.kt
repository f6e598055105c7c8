package app.football.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.garroza2.chartGarroZa
import com.weldaria.maker.common.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.garroza2.formatFloat
import app.ui.garroza2.getStatValue
import unnamed.ColorHelper
import unnamed.NodeSetter
import ui.theme.typography

/** A player stat by key; 0 when the stats hold no number under it. */
fun findStatValue(stats: Any?, key: String): Float = if (stats == null) 0f else getStatValue(stats, key)

/** The same lookup with the stats as receiver. */
@JvmName("findStatValueOf")
fun Any?.findStatValue(key: String): Float = findStatValue(this, key)

/** part as a percentage of total; 0 when total is 0. */
fun percentOf(part: Float, total: Float): Float = if (total == 0f) 0f else part * 100 / total

/**
 * One row of a player stats table: the label (after a dot in the row's colour when hasIcon), then
 * the value and, when given, its percentage (also as a bar when showPercentageBar). Every row but the last is
 * followed by a divider.
 */
@Composable
fun rowSimpleTableStatsPlayer(
    label: String,
    value: Float?,
    percentage: Float?,
    hasIcon: Boolean = false,
    isLast: Boolean = false,
    color: Color,
    showPercentageBar: Boolean = false,
) {
    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (hasIcon) {
                Box(modifier = Modifier.padding(end = 8.dp).size(8.dp).clip(CircleShape).background(color))
            }
            Text(text = label, modifier = Modifier.weight(1f), color = ColorHelper.secondaryTextColor(), style = typography.body)
            Text(
                text = formatFloat(value ?: 0f) + (percentage?.let { " (" + formatFloat(it) + "%)" } ?: ""),
                textAlign = TextAlign.End,
                color = color,
                style = typography.bodyEmphasis
            )
        }
        // The share drawn as a bar in the row's colour under it.
        if (showPercentageBar && percentage != null) {
            Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp).height(4.dp).background(ColorHelper.secondaryTextColor().copy(alpha = 0.2f))) {
                Box(Modifier.fillMaxWidth((percentage / 100).coerceIn(0f, 1f)).height(4.dp).background(color))
            }
        }
        if (!isLast) Divider(modifier = Modifier.padding(vertical = 12.dp), color = NodeSetter.dividerColor())
    }
}

/**
 * One row of a successful / unsuccessful table: the label, both counts and the success percentage.
 * The total row shows its label emphasised; every row but the last is followed by a divider.
 */
@Composable
fun rowComplexTableStatsPlayer(
    typeSkill: String,
    successfulPasses: Float,
    unsuccessfulPasses: Float,
    percentagePasses: Float,
    isTotal: Boolean = false,
    isLastRow: Boolean = false,
) {
    Column(verticalArrangement = Arrangement.Top) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.Start) {
            Text(
                text = typeSkill,
                modifier = Modifier.weight(1.5f),
                color = ColorHelper.textColor(),
                style = if (isTotal) typography.bodyEmphasis else typography.body
            )
            listOf(formatFloat(successfulPasses), formatFloat(unsuccessfulPasses), formatFloat(percentagePasses) + "%").forEach {
                Text(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.End, color = ColorHelper.textColor(), style = typography.bodyEmphasis)
            }
        }
        if (!isLastRow) Divider(modifier = Modifier.padding(vertical = 12.dp), color = NodeSetter.dividerColor())
    }
}

/** The open / closed state a stats section animates its body with, under the names the sections call. */
@Composable
fun transitionState(expanded: Boolean): MutableTransitionState<Boolean> = getTransitionState(expanded)

@Composable
fun rememberVisibilityState(expanded: Boolean): MutableTransitionState<Boolean> = getTransitionState(expanded)

/** A section's ring chart: the values' shares around, the total and its label inside. */
@Composable
fun AnimatedChartCardsStatsPlayer(values: List<Float>, colors: List<Color>, total: Float?, label: String) =
    chartGarroZa(values, colors, total, label)

/** The head of a successful / unsuccessful table: its title over the columns of rowComplexTableStatsPlayer. */
@Composable
fun headerComplexTableStatsPlayer(title: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = 12.dp), horizontalArrangement = Arrangement.Start) {
        Text(text = title, modifier = Modifier.weight(1.5f), color = ColorHelper.textColor(), style = typography.bodyEmphasis)
        listOf(stringResource(R.string.successful), stringResource(R.string.unsuccessful), "%").forEach {
            Text(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.End, color = ColorHelper.secondaryTextColor(), style = typography.body)
        }
    }
}

/** The same table head under the name the distribution section calls. */
@Composable
fun displayCardsStatPlayer(title: String) = headerComplexTableStatsPlayer(title)
