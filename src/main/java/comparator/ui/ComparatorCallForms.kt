package comparator.ui

import androidx.compose.ui.graphics.Color
import app.carousel.state.Colors
import team.ordering.TeamNameOrdering

/** The section toggle and footer hand-on of the list items under the names they take. */
internal typealias ExpandedSectionUpdater = SelectionToggleLambda
internal typealias BottomContentForwarder = ComposableContentWrapper

/** A theme colour read as a colour (the theme getters of the comparator's files end in `.color`). */
internal val Color.color: Color get() = this

internal fun Color.color(): Color = this

/** The first player card's tap: it asks for the PLAYER1 sheet (the second card's is Player2SelectedEffect). */
suspend fun RecoverTicketCoroutine(openBottomSheet: (stats2.PlayerSlot) -> Unit) {
    openBottomSheet(stats2.PlayerSlot.PLAYER1)
}

/** The teams' selector section under the name the team list item calls it. */
@androidx.compose.runtime.Composable
fun ComparatorTeamSection(
    module: app.carousel.state.Module,
    backgroundColor: Color,
    homeTeamState: androidx.compose.runtime.MutableState<app.football.players.Team?>,
    guestTeamState: androidx.compose.runtime.MutableState<app.football.players.Team?>,
    homeStatsState: androidx.compose.runtime.MutableState<stats2.TeamStatsInfo?>,
    guestStatsState: androidx.compose.runtime.MutableState<stats2.TeamStatsInfo?>,
    colorsState: androidx.compose.runtime.MutableState<app.carousel.state.Colors?>,
    isGamesLoading: Boolean,
    onState: (stats2.PlayerSlot) -> Unit,
) = ComparatorPageTeamsScreen(
    module, backgroundColor, homeTeamState, guestTeamState, homeStatsState, guestStatsState, colorsState, isGamesLoading, onState,
)

/** A team's accent colour, which the teams' stats row orders the two names by. */
internal val app.football.players.Team.nameRelation: String get() = colorAccent

/** The two selector cards in the players screen's form. */
@androidx.compose.runtime.Composable
fun SelectorsCardsComparator(
    textGroup1: String,
    textGroup2: String,
    textHeader: String,
    color: Color?,
    match1: player.DetailPlayer?,
    match2: player.DetailPlayer?,
    colors: Pair<String?, String?>?,
    openBottomSheet1: () -> Unit,
    openBottomSheet2: () -> Unit,
) = SelectorsCardsComparator(
    textLabel1 = textGroup1, textLabel2 = textGroup2, warningTextLabel = textHeader, color = color,
    player1 = match1, player2 = match2, player1Colors = colors,
    onClickSelector1 = openBottomSheet1, onClickSelector2 = openBottomSheet2,
)

/** The two selector cards in the teams screen's form (the placeholder images are not drawn). */
@androidx.compose.runtime.Composable
fun SelectorsCardsComparator(
    selectPlaceholder: String,
    selectPlaceholder2: String,
    selectPlaceholder3: String,
    topColor: Color?,
    palatsPlaceholder: Any?,
    palatsPlaceholder2: Any?,
    palatsPlaceholder3: Any?,
    logo1: app.football.players.Team?,
    logo2: app.football.players.Team?,
    teamData1: stats2.TeamStatsInfo?,
    teamData2: stats2.TeamStatsInfo?,
    entities: Pair<String?, String?>?,
    onClickPalats: () -> Unit,
    onClickPalats2: () -> Unit,
) = SelectorsCardsComparator(
    textLabel1 = selectPlaceholder, textLabel2 = selectPlaceholder2, warningTextLabel = selectPlaceholder3,
    color = topColor, team1 = logo1, team2 = logo2, team1Stats = teamData1, team2Stats = teamData2,
    teamColors = entities, onClickSelector1 = onClickPalats, onClickSelector2 = onClickPalats2,
)

/** The colour-pair choice in the named forms the sticky teams row and the teams' stats row call. */
internal fun TeamNameOrdering.pickNamePair(
    filterSettings: Colors, mainPrimaryHex: String, mainSecondaryHex: String, tabsPrimaryHex: String,
    tabsSecondaryHex: String, homeTeamColorAccentHex: String, awayTeamColorAccentHex: String,
): Pair<String, String> = pickNamePair(filterSettings, mainPrimaryHex, mainSecondaryHex, tabsPrimaryHex, tabsSecondaryHex, homeTeamColorAccentHex, awayTeamColorAccentHex)

internal fun pickNamePair(
    colors: Colors, backgroundColor: String, blackColor: String, onPrimary: String, onPrimaryText: String,
    paramNameRelation: String, paramNameRelation2: String,
): Pair<String, String> = TeamNameOrdering.pickNamePair(colors, backgroundColor, blackColor, onPrimary, onPrimaryText, paramNameRelation, paramNameRelation2)

/** A player's club in a squad entry (the sticky player cards read its shield). */
internal val app.football.players.Player2.teamMaster: app.match.TeamMatch? get() = team

/** The teams' stats side by side in the named form the teams' stats row calls. */
@androidx.compose.runtime.Composable
internal fun drawTeams(
    modifier: androidx.compose.ui.Modifier,
    homeTeamListState: androidx.compose.runtime.MutableState<app.football.players.Team?>,
    guestTeamListState: androidx.compose.runtime.MutableState<app.football.players.Team?>,
    competition: app.carousel.matches.Competition?,
    isGamesLoading: Boolean,
    orderedPair: Pair<String, String>,
) = app.stats.comparator.drawTeams(modifier, homeTeamListState, guestTeamListState, competition, isGamesLoading, orderedPair)
