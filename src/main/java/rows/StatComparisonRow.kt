package rows

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.stats.cards.displayBarStat

/** One players comparator row: both players' values as bars, with optional per-match figures under them. */
@Composable
fun StatComparisonRow(
    @StringRes titleResId: Int,
    @StringRes titleAverageResId: Int? = null,
    @StringRes subtitleAverageResId: Int? = null,
    homePlayerStat: Float?,
    visitorPlayerStat: Float?,
    homePlayerAverageStat: Float? = null,
    visitorPlayerAverageStat: Float? = null,
    colors: Pair<String, String>,
) = displayBarStat(
    title = titleResId, valueHome = homePlayerStat, valueAway = visitorPlayerStat,
    footnote = titleAverageResId, footnoteResPerAway = subtitleAverageResId,
    footnoteValue = homePlayerAverageStat, footnoteValueowAway = visitorPlayerAverageStat, colors = colors,
)
