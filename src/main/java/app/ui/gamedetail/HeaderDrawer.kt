/*
 * Draws the match header of the game detail screen with Compose. HeaderDrawer is the entry point:
 * it starts a view-model load keyed on the match id, then reads events, referee, venue and
 * broadcasters back from view-model state and maps keyed by that id. It stacks a top bar, status
 * line, a middle row of teams with score, time or countdown, then scorers, attendance,
 * broadcasters and buttons, choosing pieces by period type and sticky mode. collectTeamGoals
 * merges the match's scorer lists with the event feed, and ScorerDrawer groups those goals per
 * player into rows that measure themselves once and cache a layout choice. The header also
 * reports, through onCollapsedChange, when it has scrolled fully above the root's top edge.
 */
package app.ui.gamedetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.match.Match
import up.AppColors
import up.ColorLocals
import app.ui.components.GenericButton
import app.ui.components.colorToLong
import app.ui.utils.IconUtils.getIconResourceId
import app.mapping8.formatInteger
import ui.theme.AppTheme
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography
import com.weldaria.maker.common.R
import android.util.TypedValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import events2.EventsData
import torlatro.LineupPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.football.players.NameLength
import app.match.TeamMatch
import app.ui.components.customCard
import app.ui.utils.PlaceholderUtils.getPlaceholderShieldByTheme
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.LocalColors
import ui.theme.LocalTypography
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.text.font.FontWeight
import app.ui.components.CustomCard
import app.ui.utils.IconUtils
import ui.games.getTextTypeGamesByPeriod
import ui.theme.colors.match.MatchColor
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.VerticalDivider
import app.either.Either
import events2.EventsMatch
import app.repositories.UiError
import app.navigation.args.compareNullable
import ui.theme.LocalSpacings
import androidx.compose.ui.text.TextStyle
import app.match.RefereeAssignment
import androidx.compose.foundation.layout.Box
import app.calendar.carousel.DisplayErrorMatchWithBackground
import app.mapping2.DateFormatter
import events2.EventTypeCode
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType
import ui.theme.Theme
import ui.theme.colors.match.getMatchColors
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import app.ui.components.leftPad
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.hilt.navigation.compose.hiltViewModel
import app.broadcasters.ShowMatchBroadcasters
import app.carousel.matches.Ticketing
import app.config.Config
import app.football.model.WallpaperSize
import unnamed.ButtonColorsProvider
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.ui.utils.ShowBiColorBackgroundPeltaVio
import app.venue.ShowVenue
import rugby.peltavio.header.showCountDown
import forms.backgroundColor
import gamedetail.summary.SummaryViewModel
import java.util.Locale
import ui.theme.getCurrentTheme

// Attendance display and match buttons of the game detail header.
@Composable
fun displayAttendance(match: Match) {
    // Emits the icon, the formatted count and the label straight into the caller's layout, with no
    // container of its own. HeaderDrawer places it inside a centred Row, and only for finished
    // matches with a non-empty attendance.
    Image(
        painterResource(getIconResourceId("people", objectStyle.iconType)),
        "",
        modifier = Modifier
            .height(16.dp)
            .width(16.dp),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(AppColors.matchStyle.attendanceIconColor!!),
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = formatInteger(match.attendance.toInt()) ?: "",
        color = AppColors.matchStyle.attendanceTextColor!!,
        style = typography.body30,
    )

    Spacer(modifier = Modifier.height(8.dp))

    Text(
        text = stringResource(R.string.attendees),
        color = AppColors.matchStyle.attendanceTextColor!!,
        style = typography.body30,
    )
}

@Composable
fun DisplayButtonsMatch(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    isHero: Boolean,
) {
    // isHero switches the whole button between the hero and the match palettes: container colour,
    // text colour, and whether the ticket icon appears. HeaderDrawer passes its sticky flag here.
    GenericButton(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isHero) ColorLocals.current.ticketButtonHeroBgColor.colorToLong() else ColorLocals.current.ticketButtonMatchBgColor.colorToLong(),
        ),
    ) {
        // Only the non-hero variant gets the leading ticket icon, with small end padding
        // separating it from the label.
        if (!isHero) {
            Icon(
                modifier = Modifier.padding(end = spacings.small),
                painter = painterResource(
                    getIconResourceId("ticket", objectStyle.iconType),
                ),
                contentDescription = "ticket",
                tint = ColorLocals.current.ticketButtonMatchIconColor!!,
            )
        }
        // The label stays on one line and is cut with an ellipsis when the weighted button is too
        // narrow.
        Text(
            text = text,
            color = if (isHero) ColorLocals.current.ticketButtonHeroTextColor.colorToLong() else ColorLocals.current.ticketButtonMatchTextColor.colorToLong(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.button10,
        )
    }
}

// Draws a player's goal events next to their nickname. Once the column has been measured,
// the events and the name share one row if the column fits into half the screen width
// minus 124px; otherwise the name goes above a flow row of the events.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun displayGoalPlayers(
    player: LineupPlayer,
    events: List<EventsData>,
    modifier: Modifier
){
    // Holds the per-player layout decision: absent until the first measurement, then true for one
    // row or false for the stacked form. Later passes leave a stored value alone, so the width
    // change caused by switching layout cannot trigger a new decision.
    val columnWidths = remember { mutableStateMapOf<String, Boolean>()}

    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier.onGloballyPositioned { columnCoordinates ->

            val columnWidth = columnCoordinates.size.width
            val resources = context.resources
            val metrics = resources.displayMetrics
            // screenWidthDp is in dp while the measured column size is in pixels, so the screen
            // width is converted to pixels first; despite its name, screenDp holds pixels.
            // Example: 360dp at density 3 gives 1080px, halved to 540.
            var screenDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenWidthDp.toFloat(), metrics).toInt()
            screenDp/=2

            if (columnWidths[player.id] == null){
                // Stores true when room remains. With 540px, subtracting 124 leaves 416: a 300px
                // column gives 116 > 0 and true, while a 450px column gives -34 and false.
                columnWidths[player.id] = (((screenDp.toFloat()-124f) - columnWidth) > 0)
            }
        }
    ) {
        // Writing the map during layout recomposes this function, which then switches from the
        // provisional row to the one-row or stacked form.
        if (columnWidths[player.id] == true){
             Row (
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.fillMaxWidth()
            ) {
                goalsEventsDrawer(
                    events = events
                )
                 Scorer(name = player.nickname)
            }
        }else if(columnWidths[player.id] == false){
            // Stacked form: the name takes a full-width line on top, and the minutes go into a
            // FlowRow so a long goal list wraps onto further right-aligned lines.
            Scorer(modifier = Modifier.fillMaxWidth(), name = player.nickname)
            FlowRow(
                horizontalArrangement = Arrangement.End,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                goalsEventsDrawer(
                    events = events
                )
            }
        }else{
            // Provisional layout for the first frame, before onGloballyPositioned has stored a
            // decision; this row's measured width is what the decision is based on.
            Row (
                horizontalArrangement = Arrangement.End,
            ) {
                goalsEventsDrawer(
                    events = events
                )
                Scorer(name = player.nickname)
            }

        }

    }
}

@Composable
fun displayResultLivePostMatch(match: Match) {
    // Two score cards spread evenly across the width, home first; DisplayTimeResultMatch uses it
    // for in-play and finished matches.
    Column (
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ){
            // The home and away cards differ only in container colour; the corner radius comes
            // from the card object style.
            customCard(Modifier.padding(top = 10.dp), CardDefaults.cardColors(containerColor = AppColors.colors.homeScoreBgColor!!), RoundedCornerShape(getObjectStyle().card.cornerRadius()), false,) {
                Text(match.homeScore.toString(), modifier = Modifier.background(Color.Transparent).padding(horizontal = 15.5.dp, vertical =  8.dp), color = AppColors.colors.scoreTextColor!!, style = LocalTypography.current.title40)
            }
            customCard(Modifier.padding(top = 10.dp), CardDefaults.cardColors(containerColor = AppColors.colors.awayScoreBgColor!!), RoundedCornerShape(getObjectStyle().card.cornerRadius()), false,) {
                Text(match.awayScore.toString(), modifier = Modifier.background(Color.Transparent).padding(horizontal = 15.5.dp, vertical =  8.dp), color = AppColors.colors.scoreTextColor!!, style = LocalTypography.current.title40)
            }
        }
    }

}

@Composable
fun DisplayTeam(team: TeamMatch, competitionId : String, onTeamClick: (String, String) -> Unit){
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = getSpacings().headerPadding),
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center
    ) {
        // The shield only reacts to taps when team.isClickable. The callback receives the team id
        // and the competition id, in that order.
        loadGifImage(team.shieldUrl, Modifier.size(56.dp).clickable(enabled = team.isClickable) {
            onTeamClick(team.id,competitionId)
                }, ContentScale.Fit, getPlaceholderShieldByTheme())
        // Falls back from the acronym to the short name
        Text(text = team.getNameFor(NameLength.ACRONYM).ifEmpty {
            team.getNameFor(NameLength.SHORT).ifEmpty { "" }}, color = AppColors.colors.teamTextColor!!, style = getTypography().teamNameStyle, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2)
    }
}

@Composable
fun HeaderLiveMatch(match: Match) {
    // Square corners when the theme has no border radius, rounded otherwise
    val shapesCard = if (AppTheme.objectStyle.borderRadius.value == 0f) 0.dp else 32.dp
    // The card is disabled, so it only draws the live tag and takes no clicks.
    val color = CardDefaults.cardColors(containerColor = MatchColor.detailMatchColors.liveTagBgColor!!)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        CustomCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = color,
            shape = RoundedCornerShape(shapesCard),
            enabled = false
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 8.8.dp, vertical = 6.5.dp)
            ) {
                Image(
                    painter = painterResource(
                        IconUtils.getIconResourceId(
                            "live",
                            AppTheme.objectStyle.iconType
                        )
                    ),
                    contentDescription = stringResource(id = R.string.live),
                    modifier = Modifier.padding(top = 3.dp, end = 4.dp),
                    colorFilter = ColorFilter.tint(AppColors.colors.liveTagTextColor!!)
                )
                // The label is the period's own name; an empty name falls back to a text derived
                // from the period type.
                val period = match.period.name.ifEmpty { getTextTypeGamesByPeriod(match.period.type) }
                textTemplatePeltaVio(text = period, color = AppColors.colors.liveTagTextColor!!)
            }
        }
    }
}

@Composable
fun Scorer(
    name: String,
    modifier: Modifier = Modifier
) {
    // Home-side scorer: name then ball icon, arranged to the end so it lines up toward the centre
    // divider of ScorerDrawer.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // Single line without soft wrap, so a long nickname is ellipsised instead of pushing the
        // icon out.
        Text(
            modifier = Modifier
                .padding(start = getSpacings().size10)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = name,
            style = getTypography().body20,
            color = AppColors.colors.goalPlayersNickNameColor!!,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )

        // size(18.dp) comes before the padding, so the 10dp start padding sits inside the 18dp box
        // and the drawn icon gets the remaining 8dp.
        Icon(
            modifier = Modifier
                .size(18.dp)
                .padding(start = getSpacings().size10),
            painter = painterResource(IconUtils.getIconResourceId("soccer_ball", getObjectStyle().iconType)),
            contentDescription = "soccer_ball",
            tint = AppColors.colors.attendanceIconColor!!
        )
    }
}

@Composable
fun ScorerAway(
    name: String,
    modifier: Modifier = Modifier
) {
    // Mirror of Scorer for the away column: ball first, then name, aligned to the start.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            modifier = Modifier
                .size(18.dp)
                .padding(end = getSpacings().size10),
            painter = painterResource(IconUtils.getIconResourceId("soccer_ball", getObjectStyle().iconType)),
            contentDescription = "soccer_ball",
            tint = AppColors.colors.attendanceIconColor!!
        )

        Text(
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = name,
            style = getTypography().body20,
            color = AppColors.colors.goalPlayersNickNameColor!!,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows the goal scorers of both teams side by side, grouped by player and ordered by minute.
 */
@Composable
fun ScorerDrawer(
    eventsMatch: Either<UiError, EventsMatch?>,
    match: Match
) {
    // The lists are remembered per composition but cleared and refilled on every recomposition, so
    // they always match the current match and events.
    val homeTeamGoals = remember { ArrayList<EventsData>() }
    val awayTeamGoals = remember {ArrayList<EventsData>() }
    homeTeamGoals.clear()
    // collectTeamGoals merges the match's scorer lists with GOAL events from the feed for the
    // given side.
    homeTeamGoals.addAll(
        collectTeamGoals(eventsMatch, match.homeTeam, match)
    )

    awayTeamGoals.clear()
    awayTeamGoals.addAll(
        collectTeamGoals(eventsMatch, match.awayTeam, match)
    )
    // IntrinsicSize.Max makes the row as tall as its taller column, so the vertical divider
    // between them spans the full height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(vertical = getSpacings().size40)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // Both columns have weight 1f, splitting the width evenly on either side of the divider.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(end = getSpacings().size40)
                .weight(1f),
        ) {
            if (homeTeamGoals.size > 0) {
                // Goals are sorted by minute first, then grouped. groupBy keeps keys in first-seen
                // order, so players appear by their earliest goal and each player's minutes stay
                // ascending. Example: A 12', B 30', A 70' gives A with 12' and 70', then B with
                // 30'.
                homeTeamGoals.toList()
                    .sortedWith(Comparator { a, b ->
                        compareNullable(
                            a.minute,
                            b.minute
                        )
                    })
                    .groupBy { it.relatedPlayer }
                    .entries.forEach { (key, value) ->
                        displayGoalPlayers(
                            player = key!!,
                            value,
                            modifier = Modifier
                        )
                    }

            }
        }
        // The divider colour comes from the match colour locals, not the general theme colours.
        VerticalDivider(color = ui.theme.colors.match.LocalColors.current.verticalDividerScorerColor!!)
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(start = LocalSpacings.current.size40)
                .weight(1f)
        ) {
            // Uses the same sort-and-group as the home side, drawn with the away row layout.
            if (awayTeamGoals.size > 0) {
                awayTeamGoals.toList()
                    .sortedWith(Comparator { a, b ->
                        compareNullable(
                            a.minute,
                            b.minute
                        )
                    })
                    .groupBy { it.relatedPlayer }
                    .entries.forEach { (key, value) ->
                        displayGoalPlayersAway(
                            player = key!!,
                            value,
                            modifier = Modifier
                        )
                    }
            }
        }
    }
}

// Whistle icon followed by the referee's name, or "-" when none is known.
@Composable
fun showReferee(referee: RefereeAssignment?) {
    Row(
        modifier = Modifier
            .padding(top = spacings.size20)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Icon(
            painter = painterResource(
                IconUtils.getIconResourceId("whistle", objectStyle.iconType)
            ),
            contentDescription = "Whistle",
            modifier = Modifier
                .size(18.dp)
                .padding(end = spacings.size10),
            tint = AppColors.detailMatchColors.refereeIconColor!!
        )


        // Null-safe chain: a null assignment and an assignment without a referee both end at the
        // dash.
        Text(
            text = referee?.referee?.name ?: "-",
            color = AppColors.detailMatchColors.refereeTextColor!!,
            style = typography.text10m
        )
    }
}

@Composable
fun textTemplatePeltaVio(
    text: String,
    style: TextStyle = AppTheme.typography.text10bUppercase,
    modifier: Modifier = Modifier,
    color: Color = ColorLocals.detailMatchColors.competitionTextColor!!,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Shared one-line label used for competition, gameweek, period, final and date texts; overflow
    // is always ellipsised. The default colour is the competition text colour.
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = style,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

// Shows the away player's name with their goal events: on one row when there is
// room beside the name, otherwise the events flow on their own rows below it.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun displayGoalPlayersAway(
    player: LineupPlayer,
    events: List<EventsData>,
    modifier: Modifier,
){
    // Same once-per-player measure-and-cache scheme as displayGoalPlayers, keyed by player id.
    val nameWrapping = remember { mutableStateMapOf<String, Boolean>() }
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val context =  LocalContext.current
    val modifierName = modifier.onGloballyPositioned {
        val screenWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            screenWidthDp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        // The screen width is converted from dp to pixels and halved, so it can be compared with
        // the column's pixel width.
        val girisePxWidth = screenWidthPx / 2// Appliquer l'échelle de densité et diviser par deux
        // Mettre à jour l'état uniquement s'il n'a pas encore été défini
        if (nameWrapping[player.id]==null){
            // True when half the screen minus 124 still exceeds the column width. Example: 540 -
            // 124 - 380 = 36, which gives true and the one-row layout.
            val shouldWrap = (girisePxWidth - 124f - it.size.width) > 0f
            nameWrapping[player.id]=shouldWrap
        }
    }

    val playerName = player.nickname
    Column(modifier = modifierName) {
        // Utiliser l'état de `nameWrapping` pour déterminer l'affichage
        if (nameWrapping[player.id] == true) {
            // Aligner le nom du joueur avec les buts
            Row(
                modifier = modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                ScorerAway(playerName)
                goalsEventsDrawer(events)
            }

        } else if (nameWrapping[player.id] == false) {
            // Not enough room: the name takes its own full-width line and the minutes wrap beneath
            // it in a start-aligned FlowRow.
            ScorerAway(playerName, Modifier.fillMaxWidth())
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = Int.MAX_VALUE,
            ) {
                goalsEventsDrawer(events)
            }

        } else {
            // État initial avant la mesure
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                ScorerAway(playerName)
                goalsEventsDrawer(events)
            }
        }
    }
}

@Composable
fun DisplayTimePreviewMatch(match: Match) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //hour prox game
        val shape = RoundedCornerShape(Theme.objectStyle.shape.cornerRadius)
        // Card for an upcoming match, showing the kick-off time in the score card colours.
        val colors = CardDefaults.cardColors(
            containerColor = MatchColor.detailMatchColors.scoreBgColor!!
        )
        customCard(
            Modifier
                .padding(top = 10.dp),
            colors,
            shape,
            false,
        ) {
            // An empty time shows the placeholder dashes. A time that parseUtcDate cannot read
            // shows an empty string rather than the placeholder.
            Text(
                text = if (match.time.isNotEmpty()) {
                    DateFormatter.parseUtcDate(match.time)?.let {
                        DateFormatter.formatTime(it)
                    } ?: ""} else "- - : - -",
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 9.5.dp, vertical = 5.dp),
                color = MatchColor.detailMatchColors.scoreTextColor!!,
                style = Theme.typography.title40
            )
        }
    }
}

@Composable
fun DisplayTimeResultMatch(match: Match) {
    // Picks the centre block by period type: a time card for upcoming, a message on the background
    // for suspended, and score cards for in-play or finished. Any other period type renders
    // nothing, since the when has no else branch.
    when {
        isUpcomingType(match.period.type) -> DisplayTimePreviewMatch(match)
        isSuspendedType(match.period.type) -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = getSpacings().medium),
                contentAlignment = Alignment.Center,
            ) {
                // The message text is derived from the period type and shown on the theme
                // background colour.
                DisplayErrorMatchWithBackground(getTextTypeGamesByPeriod(match.period.type),
                    getColors().backgroundColor
                )
            }
        }
        isInPlayType(match.period.type) || isFinishedType(match.period.type) -> {
            displayResultLivePostMatch(match)
        }
    }
}

fun collectTeamGoals(
    events: Either<UiError, EventsMatch?>,
    team: TeamMatch,
    match: Match
): ArrayList<EventsData> {
    // Builds one side's goal list without composing anything, so ScorerDrawer can call it on each
    // recomposition.
    val teamGoals = arrayListOf<EventsData>()

    val localTeamId = match.homeTeam.id
    // The side is decided by comparing with the home team id; any other id is treated as the away
    // side.
    val isLocalTeam = team.id == localTeamId

    val teamScorers = if (isLocalTeam) match.homeScorers
    else match.awayScorers

    val opponentScorers = if (isLocalTeam) match.awayScorers
    else match.homeScorers

    //add new game scorers
    teamScorers?.filter {
        // From the team's own scorer list, every goal except own goals counts. From the opponent's
        // list, only own goals count, since they score for this side. A null list adds nothing.
        it.qualificationType?.type != EventTypeCode.OWNGOAL.type
    }?.let { goals -> teamGoals.addAll(goals) }
    opponentScorers?.filter {
        it.qualificationType?.type == EventTypeCode.OWNGOAL.type
    }?.let { goals -> teamGoals.addAll(goals) }

    // A Left error or a null payload adds nothing from the feed, leaving only the scorer lists.
    when (events) {
        is Either.Left -> {}
        is Either.Right -> {
            events.value?.data?.forEach {
                // Only events of type GOAL are considered. An own goal counts for the side
                // opposite to the event's team, and a normal goal for the event's own team.
                // Example: an own goal by the home team lands in the away list.
                if (it.type?.type == EventTypeCode.GOAL.type) {
                    val isOwnGoal = it.qualificationType?.type == EventTypeCode.OWNGOAL.type
                    val equalsTeams = it.team?.id == team.id

                    if (isOwnGoal && !equalsTeams) teamGoals.add(it)
                    else if (!isOwnGoal && equalsTeams) teamGoals.add(it)
                }
            }
        }
    }

    // The result keeps insertion order: own scorers, then opponent own goals, then feed events.
    // ScorerDrawer sorts it by minute afterwards.
    return teamGoals
}

@Composable
fun goalsEventsDrawer(events: List<EventsData>) {
    // Emits loose Text items into the caller's Row or FlowRow: the minute followed by an
    // apostrophe, optional own-goal or penalty initials in parentheses, and a comma between
    // entries. Example: minute 45 shows as 45'.
    events.forEachIndexed { i, it ->
        Text(
            text = "${events[i].minute}'",
            modifier = Modifier
                .padding(start = 4.dp),
            color = getMatchColors().primaryEventColor!!,
            style = getTypography().caption,
        )
        // Own-goal tags use the primary event colour and penalty tags the secondary one; each is
        // checked on its own.
        if (events[i].qualificationType?.type == EventTypeCode.OWNGOAL.type) {
            Text(
                text = "(${stringResource(id = R.string.own_goal_initials)})",
                color = getMatchColors().primaryEventColor!!,
                style = getTypography().caption,
            )
        }
        if (events[i].qualificationType?.type == EventTypeCode.PENALTY.type) {
            Text(
                text = "(${stringResource(id = R.string.penalty_initials)})",
                color = getMatchColors().secondaryEventColor!!,
                style = getTypography().caption,
            )
        }
        // A comma follows every entry except the last, so a single event gets none and three
        // events get two.
        if (events.size > 1 && i != events.size - 1){
            Text(
                text = ",",
                color = getMatchColors().secondaryEventColor!!,
                style = getTypography().caption,
            )
        }
    }
}

@Composable
fun ShowHeaderTopBar(
    match: Match, showBackIcon: Boolean, onBack: () -> Unit,
    hideBackIcon: Boolean,
) {
    // The title row is full width and centred inside the Box, so it overlays the back button's
    // area rather than sitting beside it.
    Box(Modifier.fillMaxWidth().padding(top = 20.dp)) {

        // The back button needs showBackIcon set and hideBackIcon unset. HeaderDrawer passes its
        // sticky flag as hideBackIcon, so the sticky header never shows it.
        if (hideBackIcon.not() && showBackIcon)
            IconButton(onClick = { onBack() }, content = HeaderDrawerLambdas.backIconLambda)

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The competition name and the gameweek are both uppercased and separated by a short
            // vertical divider.
            textTemplatePeltaVio(
                text = match.competition.name.uppercase(),
                style = typography.titleStyle,
                color = AppColors.current.headerTextColor!!,
            )
            VerticalDivider(
                Modifier.padding(horizontal = spacings.horizontal ).height(spacings.size40),
                color = AppColors.current.dividerColor!!
            )
            // Falls back to the short name when the gameweek has no name
            textTemplatePeltaVio(
                text = match.gameweek.name.takeIf { it.isNotEmpty() }?.uppercase()
                    ?: match.gameweek.shortName.uppercase(),
                style = typography.titleStyle,
                color = AppColors.current.headerTextColor!!,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ShowMiddleContent(
    match: Match,
    events: Either<UiError, EventsMatch?>,
    skipCountdown: Boolean,
    modifier: Modifier = Modifier,
    onTeamClick: (teamId: String, seasonId: String) -> Unit,
) {

    // Three parts weighted 1 : 0.9 : 1 (home team, centre block, away team), so the centre is
    // slightly narrower than each side.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(Modifier.weight(1f)) {
            DisplayTeam(match.homeTeam, match.competition.id, onTeamClick = onTeamClick)
        }
        Column(
            modifier = Modifier.weight(.9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DisplayTimeResultMatch(match)
            if (isUpcomingType(match.period.type)) {
                // Starts from the parsed match time. The value is nullable, and a null value shows
                // no countdown.
                val mutableState = remember { mutableStateOf(DateFormatter.parseDuration(match.time)) }
                if (skipCountdown.not()){
                    // Refreshes the remaining time every second
                    LaunchedEffect(Unit) {
                        // LaunchedEffect keyed on Unit starts once while this block is in
                        // composition and is cancelled when it leaves, which ends the endless
                        // loop. When skipCountdown is set, the effect never starts and the first
                        // parsed value stays on screen.
                        delay(1.seconds.inWholeMilliseconds)
                        while (true){
                            // Each tick re-parses the time, falling back to the date when the time
                            // is empty; when both are empty, the state becomes null and the
                            // countdown disappears.
                            mutableState.value =
                                match.time.takeIf { it.isNotEmpty() }?.let { DateFormatter.parseDuration(it) }
                                    ?: match.date.takeIf { it.isNotEmpty() }?.let { DateFormatter.parseDuration(it) }
                            delay(1.seconds.inWholeMilliseconds)
                        }
                    }
                }
                // A negative duration, meaning kick-off has passed, hides the countdown.
                mutableState.value?.takeIf { it.isNegative.not() }?.also { duration ->
                    val days = duration.toDays()
                    // Splits the duration into units by removing the larger ones first. Example:
                    // 93784 seconds gives 1 day, 2 hours, 3 minutes and 4 seconds.
                    val hours =
                        duration.minusDays(days).toHours()
                    val minutes =
                        duration.minusDays(days).minusHours(hours).toMinutes()
                    val seconds =
                        duration.minusDays(days).minusHours(hours).minusMinutes(minutes).seconds
                    // Each part is passed as text through leftPad(2) before reaching
                    // showCountDown.
                    showCountDown(
                        "$days".leftPad(2), "$hours".leftPad(2),
                        "$minutes".leftPad(2), "$seconds".leftPad(2)
                    )
                }
            }
        }
        Box(Modifier.weight(1f)) {
            DisplayTeam(match.awayTeam, match.competition.id, onTeamClick = onTeamClick)
        }
    }
}

/**
 * Match header: top bar, venue, referee or date line, score, scorers, attendance,
 * broadcasters and the ticket and match detail buttons.
 */
@Composable
fun HeaderDrawer(
    match: Match,
    ticketing: Ticketing?,
    config: Config,
    showTopBar: Boolean,
    isSticky: Boolean = false, // determines whether to show all details or the sticky
    withBackground: Boolean = false,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onMatchClick: (Match) -> Unit,
    onStadiumClick: (String) -> Unit,
    viewModel: SummaryViewModel = hiltViewModel(),
    onTicketsClick: ((Boolean) -> Unit)? = null,
    onTeamClick: (String, String) -> Unit,
    onCollapsedChange: ((Boolean) -> Unit)? = null
) {
    // id keys every view-model lookup below: venue, referee and broadcasters.
    val id = match.id
    // The wallpaper URL from config decides between the two-colour background and the hero image.
    // It also sets the panel colour and the broadcaster logo theme.
    var wallpaperUrl = config.imageHeroFootball.url
    LaunchedEffect(id) {
        // Keyed on the match id, so the load runs on first composition and again only when a
        // different match is shown, not on every recomposition.
        HeaderDrawerLoadEffect(viewModel, match, withBackground).load()
    }

    // Read from view-model state, so the header recomposes when the events arrive.
    val eventsMatch = viewModel.eventsState.value.eventsMatch

    // Position and height are stored as state and read back in the same callback;
    // isTopColumnOutOfView remembers the last state reported to onCollapsedChange.
    var topColumnY = remember { mutableStateOf(0f) }
    var topColumnHeight = remember { mutableStateOf(0f) }
    var isTopColumnOutOfView by remember { mutableStateOf(false) }


    Box(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .onGloballyPositioned { coordinates ->
                topColumnY.value = coordinates.localToRoot(Offset.Zero).y
                topColumnHeight.value = coordinates.size.height.toFloat()

                // Determine visibility based on Y-axis position
                val isCollapsed = topColumnY.value + topColumnHeight.value < 0f
                // The header counts as collapsed when its bottom edge is above the root's top.
                // Example: y = -300 and height 250 give -50, so it is collapsed; y = -200 gives
                // 50, so it is visible.
                if (isCollapsed) {
                    // The callback fires only on transitions, not on every layout pass while
                    // scrolling.
                    if (!isTopColumnOutOfView) {
                        isTopColumnOutOfView = true
                        onCollapsedChange?.invoke(true)
                    }
                } else {
                    if (isTopColumnOutOfView) {
                        isTopColumnOutOfView = false
                        onCollapsedChange?.invoke(false)
                    }
                }
            }
    ) {

        // Determine padding based on background presence
        val modifierContainer = if (withBackground) {
            // With a background: a 16dp outer margin, a panel behind the content, then 16dp inner
            // padding. The panel is translucent black over a wallpaper, or the theme's tertiary
            // colour without one.
            Modifier
                .padding(16.dp)
                .background(
                    color = if (!wallpaperUrl.isNullOrEmpty()) Color.Black.copy(alpha = 0.6f) else LocalColors.current.tertiary.color,
                )
                .padding(16.dp)  // Inner padding for content spacing
        } else {
            // Without a background, only side and bottom margins are applied.
            Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
        }
        // Only an empty URL gives the two-colour background; a null URL goes to the image branch
        // and loads the resolved LARGE variant.
        if (wallpaperUrl?.isEmpty() == true) {
            ShowBiColorBackgroundPeltaVio()

        } else {

            // matchParentSize lets the image and overlay fill the Box without affecting its size,
            // so the header's height comes from the content column.
            Box(
                modifier = Modifier.matchParentSize()
            ) {
                val resolvedUrl = config.imageHeroFootball.resolveImageUrl(
                    WallpaperSize.LARGE
                )

                ImageLoaderUtils.loadGifImage(
                    resolvedUrl,
                    modifier = Modifier
                        .matchParentSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.getPlaceholderMatchBiColor()
                )

                // Optional overlay over the hero image
                if (config.overlayHeroFootball) {
                    val detailColors = MatchColor.detailMatchColors
                    Box(
                        modifier = backgroundColor(detailColors.overlayImageColor, Modifier.matchParentSize())
                    )
                }
            }
        }

        // The content column is drawn above the background layer, from top bar down to the
        // buttons.
        Column(modifier = modifierContainer) {
            ShowHeaderTopBar(
                match = match,
                showBackIcon = showTopBar,
                onBack = onBack,
                hideBackIcon = isSticky
            )
            // The venue name and stadium id come from the view-model maps for this match id.
            ShowVenue(
                venueName = viewModel.subtitles[id],
                stadiumId = viewModel.titles[id],
                onStadiumClick = onStadiumClick
            )

            val matchType = match.period.type
            val date = match.date
            // Sticky: referee unless finished or with background, date when finished.
            // Full: date when finished or suspended with a date, otherwise referee.
            if (isSticky) {
                if (!withBackground && !isFinishedType(matchType)) {
                    showReferee(viewModel.referees[id])
                } else if (isFinishedType(matchType) && date.isNotEmpty()) {
                    showGameDateWithIcon(match)
                }
            } else {
                // && binds tighter than ||, so a finished match always shows the date line while a
                // suspended one needs a non-empty date. Every other period shows the referee.
                if (isFinishedType(matchType) || isSuspendedType(matchType) && date.isNotEmpty()) {
                    showGameDateWithIcon(match)
                } else {
                    showReferee(viewModel.referees[id])
                }
            }
            if (!isSticky) {
                // Extra top spacing is added only in the full header.
                Spacer(modifier = Modifier.padding(top = LocalSpacings.current.size80))
            }
            when {
                // Status line by period: the final label, an uppercase weekday date for upcoming,
                // and the live tag for in play. A suspended match gets no line here.
                isFinishedType(matchType) -> textTemplatePeltaVio(text = stringResource(id = R.string.final_match), textAlign = TextAlign.Center, modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp))
                isUpcomingType(matchType) -> textTemplatePeltaVio(
                    text = DateFormatter.formatWeekdayDate(date).uppercase(Locale.ROOT),
                    style = getTypography().dateTextStyle,
                    color = MatchColor.detailMatchColors.dateTextColor!!,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = getSpacings().size30)
                        .fillMaxWidth()
                )
                isInPlayType(matchType) -> HeaderLiveMatch(match)
            }

            // The sticky flag is passed as skipCountdown, so the sticky header shows a countdown
            // that does not tick.
            ShowMiddleContent(match, eventsMatch, isSticky, onTeamClick = onTeamClick)
            if (!isSticky && (isInPlayType(matchType) || isFinishedType(matchType))) {
                // Scorers appear only in the full header, and only once play has started.
                ScorerDrawer(eventsMatch, match)
            }

            if (match.attendance.isNotEmpty() && isFinishedType(matchType)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = LocalSpacings.current.size40),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    displayAttendance(match)
                }
            }
            // Broadcasters are shown only when the view model has an entry for this match. The
            // logo theme depends on the accessibility setting, the current theme name and whether
            // a wallpaper URL is set.
            viewModel.broadcasters[id]?.let {
                ShowMatchBroadcasters(
                    broadcasters = it,
                    modifier = Modifier
                        .padding(top = getSpacings().size30),
                    logoType = viewModel.resolveTheme(
                        config.accessibilityHeroFootball,
                        getCurrentTheme().name,
                        !wallpaperUrl.isNullOrEmpty()
                    )
                )
            }

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {

                // The ticket button needs at least one ticketing button and an upcoming match. It
                // takes weight 1f beside the details button. An empty configured title falls back
                // to the default tickets string, and a null onTicketsClick makes the tap do
                // nothing.
                if (!ticketing?.buttons.isNullOrEmpty()) {
                    if (isUpcomingType(matchType)) {
                        // show ticketing button if available
                        DisplayButtonsMatch(
                            modifier = Modifier
                                .padding(LocalSpacings.current.size30)
                                .weight(1f),
                            text = config.ticketing.title.ifEmpty { stringResource(R.string.button_get_tickets) },
                            onClick = {
                                onTicketsClick?.invoke(true)
                            },
                            isHero = isSticky,
                        )
                    }
                }

                // The details button appears only in the sticky header and passes the whole match
                // to onMatchClick.
                if (isSticky) {
                    // View Details button
                    GenericButton(
                        onClick = { onMatchClick(match) },
                        modifier = Modifier
                            .padding(
                                top = getSpacings().size30,
                                end = getSpacings().size30,
                                bottom = getSpacings().size30
                            )
                            .height(40.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ButtonColorsProvider.containerColor()
                        ),
                        content = HeaderDrawerLambdas.viewDetailsLabelLambda
                    )

                }
            }
        }

    }
}
