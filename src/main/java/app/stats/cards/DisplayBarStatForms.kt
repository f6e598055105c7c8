package app.stats.cards

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The comparison bar (DisplayBarStat) in the argument forms the comparator's sections call it:
// a title, the two sides' values and, under a subtitle, each side's per-match figure.

/** Teams comparator form: per-match figures as homePerGame/awayPerGame under homeSubtitle/awaySubtitle. */
@Composable
@JvmName("displayBarStatTeams")
fun displayBarStat(
    @StringRes title: Int,
    @StringRes homeSubtitle: Int? = null,
    @StringRes awaySubtitle: Int? = null,
    homeValue: Float?,
    awayValue: Float?,
    homePerGame: Float? = null,
    awayPerGame: Float? = null,
    colors: Pair<String, String>? = null
) = DisplayBarStat(
    titleRes = title, leftTitleRes = homeSubtitle, rightTitleRes = awaySubtitle,
    homeValue = homeValue, awayValue = awayValue,
    homeLeftValue = homePerGame, awayLeftValue = awayPerGame, barColor = colors
)

/** Players comparator form: per-match figures as footnoteValue/footnoteValueowAway under footnote/footnoteResPerAway. */
@Composable
@JvmName("displayBarStatPlayers")
fun displayBarStat(
    @StringRes title: Int,
    valueHome: Float?,
    valueAway: Float?,
    @StringRes footnote: Int? = null,
    @StringRes footnoteResPerAway: Int? = null,
    footnoteValue: Float? = null,
    footnoteValueowAway: Float? = null,
    colors: Pair<String, String>? = null
) = DisplayBarStat(
    titleRes = title, leftTitleRes = footnote, rightTitleRes = footnoteResPerAway,
    homeValue = valueHome, awayValue = valueAway,
    homeLeftValue = footnoteValue, awayLeftValue = footnoteValueowAway, barColor = colors
)

/** Goalkeeping section form: per-match figures as leftPerMatch/rightPerMatch under subtitle/infoText. */
@Composable
@JvmName("displayBarStatGoal")
fun displayBarStat(
    @StringRes title: Int,
    leftValue: Float?,
    rightValue: Float?,
    leftPerMatch: Float? = null,
    rightPerMatch: Float? = null,
    @StringRes subtitle: Int? = null,
    @StringRes infoText: Int? = null,
    colors: Pair<String, String>? = null
) = DisplayBarStat(
    titleRes = title, leftTitleRes = subtitle, rightTitleRes = infoText,
    homeValue = leftValue, awayValue = rightValue,
    homeLeftValue = leftPerMatch, awayLeftValue = rightPerMatch, barColor = colors
)

/** Offensive section form: per-match figures as toLeft/toRight under informationText/statName. */
@Composable
@JvmName("displayBarStatOffensive")
fun displayBarStat(
    @StringRes title: Int,
    fromLeft: Float?,
    fromRight: Float?,
    toLeft: Float? = null,
    toRight: Float? = null,
    @StringRes informationText: Int? = null,
    @StringRes statName: Int? = null,
    colors: Pair<String, String>? = null,
    unit: StatUnit = StatUnit.NONE
) = DisplayBarStat(
    titleRes = title, leftTitleRes = informationText, rightTitleRes = statName,
    homeValue = fromLeft, awayValue = fromRight,
    homeLeftValue = toLeft, awayLeftValue = toRight, unit = unit, barColor = colors
)

/** Discipline section form: per-match figures as time0PerMinute/time1PerMinute under perTime0/perTime1. */
@Composable
@JvmName("displayBarStatDiscipline")
fun displayBarStat(
    colors: Pair<String, String>?,
    @StringRes statTitle: Int,
    @StringRes perTime0: Int? = null,
    @StringRes perTime1: Int? = null,
    time0Stat: Float?,
    time1Stat: Float?,
    time0PerMinute: Float? = null,
    time1PerMinute: Float? = null
) = DisplayBarStat(
    titleRes = statTitle, leftTitleRes = perTime0, rightTitleRes = perTime1,
    homeValue = time0Stat, awayValue = time1Stat,
    homeLeftValue = time0PerMinute, awayLeftValue = time1PerMinute, barColor = colors
)

/** The cards row (DisplayCardsStatsDrawer) in the discipline section's form. */
@Composable
fun displayCardsStatsDrawer(
    @StringRes statTitle: Int,
    time0Stat: Float?,
    time1Stat: Float?,
    time0Icon: Int,
    time1Icon: Int
) = DisplayCardsStatsDrawer(
    labelRes = statTitle, leftValue = time0Stat, rightValue = time1Stat,
    leftImageRes = time0Icon, rightImageRes = time1Icon
)

/** Performance section form: per-match figures as distance1/distance2 under suffixHome/suffixAway, in the given unit. */
@Composable
@JvmName("displayBarStatPerformance")
fun displayBarStat(
    @StringRes descriptionRes: Int,
    @StringRes suffixHome: Int? = null,
    @StringRes suffixAway: Int? = null,
    valueHome: Float?,
    valueAway: Float?,
    distance1: Float? = null,
    distance2: Float? = null,
    type: StatUnit = StatUnit.NONE,
    colors: Pair<String, String>? = null
) = DisplayBarStat(
    titleRes = descriptionRes, leftTitleRes = suffixHome, rightTitleRes = suffixAway,
    homeValue = valueHome, awayValue = valueAway,
    homeLeftValue = distance1, awayLeftValue = distance2, unit = type, barColor = colors
)

/** Teams general section form: DisplayBarStat's arguments in its order, a null modifier and unit taking the defaults. */
@Composable
@JvmName("displayBarStatTeamsGeneral")
fun displayBarStat(
    modifier: Modifier?,
    @StringRes titleRes: Int?,
    @StringRes leftTitleRes: Int?,
    @StringRes rightTitleRes: Int?,
    homeValue: Float?,
    awayValue: Float?,
    homeLeftValue: Float?,
    awayLeftValue: Float?,
    unit: StatUnit?,
    barColor: Pair<String, String>?
) = DisplayBarStat(
    modifier = modifier ?: Modifier, titleRes = titleRes, leftTitleRes = leftTitleRes, rightTitleRes = rightTitleRes,
    homeValue = homeValue, awayValue = awayValue, homeLeftValue = homeLeftValue, awayLeftValue = awayLeftValue,
    unit = unit ?: StatUnit.NONE, barColor = barColor
)

/** Teams distribution section form: per-match figures as firstTotal/secondTotal; a missing team colour takes the theme's. */
@Composable
@JvmName("displayBarStatTeamsDistribution")
fun displayBarStat(
    @StringRes titleRes: Int,
    @StringRes leftDescriptionRes: Int? = null,
    @StringRes rightDescriptionRes: Int? = null,
    firstValue: Float?,
    secondValue: Float?,
    firstTotal: Float? = null,
    secondTotal: Float? = null,
    colors: Pair<String?, String?>
) = DisplayBarStat(
    titleRes = titleRes, leftTitleRes = leftDescriptionRes, rightTitleRes = rightDescriptionRes,
    homeValue = firstValue, awayValue = secondValue,
    homeLeftValue = firstTotal, awayLeftValue = secondTotal, barColor = (colors.first ?: "") to (colors.second ?: "")
)
