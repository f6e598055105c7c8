package app.ui.gamedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.carousel.displayErrorMatchWithBackground
import app.either.Either
import app.match.Match
import app.match.TeamMatch
import app.repositories.UiError
import app.ui.components.customCard
import app.mapping2.DateFormatter
import com.weldaria.maker.common.R
import events2.EventTypeCode
import events2.EventsData
import events2.EventsMatch
import ui.games.getTextTypeGamesByPeriod
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType
import ui.theme.Theme
import ui.theme.colors.match.MatchColor
import ui.theme.colors.match.getMatchColors
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun DisplayTimePreviewMatch(match: Match) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //hour prox game
        val shape = RoundedCornerShape(Theme.objectStyle.shape.cornerRadius)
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
    // Upcoming is checked before the other states, and a period matching no branch renders
    // nothing.
    when {
        match.period.type.isUpcomingType() -> DisplayTimePreviewMatch(match)
        match.period.type.isSuspendedType() -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = getSpacings().medium),
                contentAlignment = Alignment.Center,
            ) {
                match.period.type.getTextTypeGamesByPeriod().displayErrorMatchWithBackground(
                    getColors().primaryBackgroundColor.toColor()
                )
            }
        }
        match.period.type.isInPlayType() || match.period.type.isFinishedType() -> {
            displayResultLivePostMatch(match)
        }
    }
}

fun collectTeamGoals(
    events: Either<UiError, EventsMatch?>,
    team: TeamMatch,
    match: Match
): ArrayList<EventsData> {
    val teamGoals = arrayListOf<EventsData>()

    val localTeamId = match.homeTeam.id
    // Any team whose id differs from the home team's id is handled as the away team.
    val isLocalTeam = team.id == localTeamId

    val teamScorers = if (isLocalTeam) match.homeScorers
    else match.awayScorers

    val opponentScorers = if (isLocalTeam) match.awayScorers
    else match.homeScorers

    //add new game scorers
    teamScorers?.filter {
        // The team's own scorers count except own goals, which go to the opponent's tally below.
        it.qualificationType.code != EventTypeCode.OWNGOAL.type
    }?.let { goals -> teamGoals.addAll(goals) }
    // Own goals by the opponent's scorers are added to this team's goals.
    opponentScorers?.filter {
        it.qualificationType.code == EventTypeCode.OWNGOAL.type
    }?.let { goals -> teamGoals.addAll(goals) }

    // On Left, or a null payload or data list, only the scorer lists above contribute. Otherwise
    // event goals are appended after them, with no check for entries already added.
    when (events) {
        is Either.Left -> {}
        is Either.Right -> {
            events.value?.data?.forEach {
                if (it.type.code == EventTypeCode.GOAL.type) {
                    val isOwnGoal = it.qualificationType.code == EventTypeCode.OWNGOAL.type
                    val equalsTeams = it.team.id == team.id

                    // An own goal is credited to the team it did not come from, and any other goal
                    // to its own team; goals that are not GOAL events never count.
                    if (isOwnGoal && !equalsTeams) teamGoals.add(it)
                    else if (!isOwnGoal && equalsTeams) teamGoals.add(it)
                }
            }
        }
    }

    return teamGoals
}

@Composable
fun GoalsEventsDrawer(events: List<EventsData>) {
    events.forEachIndexed { i, it ->
        Text(
            text = "${events[i].minute}'",
            modifier = Modifier
                .padding(start = 4.dp),
            color = getMatchColors().primaryEventColor!!,
            style = getTypography().caption,
        )
        // A qualification holds one code, so at most one of the own-goal and penalty tags appears
        // per goal.
        if (events[i].qualificationType.code == EventTypeCode.OWNGOAL.type) {
            Text(
                text = "(${stringResource(id = R.string.own_goal_initials)})",
                color = getMatchColors().primaryEventColor!!,
                style = getTypography().caption,
            )
        }
        if (events[i].qualificationType.code == EventTypeCode.PENALTY.type) {
            Text(
                text = "(${stringResource(id = R.string.penalty_initials)})",
                color = getMatchColors().secondaryEventColor!!,
                style = getTypography().caption,
            )
        }
        // Puts a comma after every minute except the last, e.g. three goals render as 12', 40',
        // 88'.
        if (events.size > 1 && i != events.size - 1){
            Text(
                text = ",",
                color = getMatchColors().secondaryEventColor!!,
                style = getTypography().caption,
            )
        }
    }
}
