/*
 * Composables for a match's summary tab. summaryDrawer starts the first load in the view model's
 * scope and hands SummaryDrawerEffect a shown flag, which the dispose handler clears when the tab
 * leaves composition. It then draws from viewModel.eventsState: a spinner while loading, the
 * loaded events or an error view with a retry, then the poll. summaryDetail chooses between the
 * empty message and the events, then adds the referees. showEvents orders the events and puts a
 * separator between rows, showMinuteEvent draws that separator, and EventRow lays out a single
 * event.
 */
package gamedetail.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.state.GridConfig
import app.config.Config
import app.either.Either
import app.error.ui.ErrorView
import app.error.ui.drawEmptyView
import app.match.Match
import app.polls.mom.QuaviLorPoll
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import events2.EventsData
import events2.EventsMatch
import events2.getIconSummaryByType
import events2.getTintIconByEvent
import football.referees.displayReferee
import kotlinx.coroutines.launch
import ui.style.DisplayStyle
import ui.theme.AppTheme

/**
 * The summary tab of a live or finished match: its events minute by minute, loaded when the tab
 * opens and reloaded every 40 seconds while it stays shown, then the match's referees.
 */
@Composable
fun summaryDrawer(
    source: String,
    gridConfig: GridConfig,
    config: Config,
    match: Match,
    onClick: (String, String) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    tertiaryColor: Color? = null,
    viewModel: SummaryViewModel = hiltViewModel(),
) {
    // SummaryDrawerEffect receives this flag. It is remembered across recompositions, starts true,
    // and only the dispose handler below turns it false.
    val isShown = remember { mutableStateOf(true) }
    // Keyed on Unit, so the block runs once each time summaryDrawer enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // launch returns at once, so SummaryDrawerEffect starts without waiting for the load.
        // Running in viewModelScope, the load is not cancelled with this effect's coroutine.
        viewModel.viewModelScope.launch { EventsMatchLoadJob(viewModel, isLoading = true, source = source) }
        // Runs inside the effect's coroutine, which Compose cancels when summaryDrawer leaves
        // composition.
        SummaryDrawerEffect(viewModel, source, isShown)
    }
    DisposableEffect(Unit) { onDispose { isShown.value = false } }

    val state = viewModel.eventsState.value
    // The spinner does not replace the branch below, so whatever eventsMatch holds is drawn
    // alongside it.
    if (state.loading) {
        ProgressBarModule()
    }
    // A Left shows ErrorView. Its retry starts the same load as the first one, with isLoading
    // true, again in the view model's scope.
    when (val events = state.eventsMatch) {
        // Right(null) is the state before the first load ends: nothing to draw yet.
        is Either.Right -> events.value?.let { SummaryRecomposeLambda(match, it) }
        is Either.Left -> ErrorView(events.leftValue, onTryAgain = {
            viewModel.viewModelScope.launch { EventsMatchLoadJob(viewModel, isLoading = true, source = source) }
        })
    }
    // The man-of-the-match vote; a guest is sent to log in or register from it.
    QuaviLorPoll(matchId = match.id, matchCompetition = match.competition, onLoginClick = onLoginClick, onRegisterClick = onRegisterClick)
}

/** The events of the match (or the empty message when it has none), then its referees. */
@Composable
fun summaryDetail(eventsMatch: EventsMatch, match: Match) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // A null list and an empty one both give the empty-content message.
        if (eventsMatch.data.isNullOrEmpty()) {
            drawEmptyView(stringResource(R.string.empty_content_msg))
        } else {
            SummaryDrawerRecomposeLambda(eventsMatch, match)
        }
        // Referees are drawn whether or not there are events, as long as the match lists any, 16dp
        // below the content above.
        if (match.referees.isNotEmpty()) {
            displayReferee(Modifier.fillMaxWidth().padding(top = 16.dp), match, DisplayStyle.Preview)
        }
    }
}

/**
 * The events, latest first: the home team's on the left, the away team's on the right, joined by
 * a short line.
 */
@Composable
fun showEvents(eventsMatch: EventsMatch, match: Match) {
    // Latest first, with second breaking ties within a minute: events at 45:10, 90:02 and 45:30
    // come out as 90:02, 45:30, 45:10. Null data gives an empty column.
    val events = eventsMatch.data.orEmpty()
        .sortedWith(compareByDescending<EventsData> { it.minute }.thenByDescending { it.second })
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalArrangement = Arrangement.Top) {
        // An event whose team id matches the home team's goes left. Any other event goes right,
        // including one with a null team.
        events.forEachIndexed { index, event ->
            EventRow(event, isHome = event.team?.id == match.homeTeam.id)
            // Only between events: n events get n−1 separators, and none follows the last.
            if (index < events.lastIndex) {
                ModifierRecomposeLambda(4, Modifier.align(Alignment.CenterHorizontally))
            }
        }
    }
}

/** The line between two events, bottomSpacing dp above the next one. */
@Composable
fun showMinuteEvent(bottomSpacing: Int, modifier: Modifier) {
    // The padding sits outside the size and background, so only the 1dp×16dp core is colored. With
    // bottomSpacing 4, the Box takes 24dp of height for a 16dp line.
    Box(
        modifier = modifier
            .padding(top = 4.dp, bottom = bottomSpacing.dp)
            .width(1.dp)
            .height(16.dp)
            .background(AppTheme.colors.onBackground.divider)
    )
}

/**
 * Home rows pack to the start and away rows to the end, while the order stays minute, icon, name
 * on both sides.
 */
@Composable
private fun EventRow(event: EventsData, isHome: Boolean) {
    // A plain local, not Compose state. It is read on the line after getIconSummaryByType, which
    // can set it through the callback, so these two calls must stay in this order.
    var tinted = false
    val icon = getIconSummaryByType(event) { tinted = it }
    val tint = getTintIconByEvent(tinted, event)
    // The nickname is used unless it is empty, in which case the name is. Without a related player
    // the text is empty, but it still takes its 8dp start padding.
    val player = event.relatedPlayer?.let { it.nickname.ifEmpty { it.name } }.orEmpty()
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = if (isHome) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the minute is shown, never the second: 67 renders as "67'".
        Text(
            text = "${event.minute}'",
            modifier = Modifier.padding(end = 8.dp),
            color = AppTheme.colors.onBackground.subtitle,
            style = AppTheme.typography.body
        )
        // A null type gives no content description, and a null tint leaves the icon untinted.
        Image(
            painter = painterResource(icon),
            contentDescription = event.type?.name,
            modifier = Modifier.size(20.dp),
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )
        Text(
            text = player,
            modifier = Modifier.padding(start = 8.dp),
            color = AppTheme.colors.onBackground.title,
            style = AppTheme.typography.body
        )
    }
}
