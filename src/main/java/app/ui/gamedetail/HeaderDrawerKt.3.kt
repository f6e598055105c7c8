package app.ui.gamedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.match.Match
import app.either.Either
import app.repositories.UiError
import app.mapping2.parseDuration
import app.ui.components.leftPad
import ui.games.isUpcomingType
import ui.theme.spacings
import ui.theme.typography
import up.AppColors
import events2.EventsMatch
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun ShowHeaderTopBar(
    match: Match, showBackIcon: Boolean, onBack: () -> Unit,
    hideBackIcon: Boolean,
) {
    Box(Modifier.fillMaxWidth().padding(top = 20.dp)) {

        // The hide flag wins over the show flag.
        if (hideBackIcon.not() && showBackIcon)
            IconButton(onClick = { onBack() }, content = backIconLambda)

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            textTemplatePeltaVio(
                text = match.competition.name.uppercase(),
                style = typography.titleStyle,
                color = AppColors.current.textColor!!,
            )
            VerticalDivider(
                Modifier.padding(horizontal = spacings.horizontal ).height(spacings.height),
                color = AppColors.current.dividerColor!!
            )
            // Falls back to the short name when the gameweek has no name
            textTemplatePeltaVio(
                text = match.gameweek.name.takeIf { it.isNotEmpty() }?.uppercase()
                    ?: match.gameweek.shortName.uppercase(),
                style = typography.titleStyle,
                color = AppColors.current.textColor!!,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ShowMiddleContent(
    match: Match,
    events: Either<UiError, EventsMatch>,
    skipCountdown: Boolean,
    modifier: Modifier = Modifier,
    onTeamClick: (teamId: String, seasonId: String) -> Unit,
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The side columns take weight 1 and the centre column 0.9.
        Box(Modifier.weight(1f)) {
            match.homeTeam.displayTeam(match.competition.id, onTeamClick = onTeamClick)
        }
        Column(
            modifier = Modifier.weight(.9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            match.displayTimeResultMatch()
            if (match.period.type.isUpcomingType()) {
                // The initial value is computed once and reads only the time. A later match with a
                // different time does not reset it until the loop writes again.
                val mutableState = remember { mutableStateOf(match.time.parseDuration()) }
                if (skipCountdown.not()){
                    // Refreshes the remaining time every second
                    LaunchedEffect(Unit) {
                        // Waits first, so the remembered value stays on screen for the first
                        // second.
                        delay(1.seconds.inWholeMilliseconds)
                        while (true){
                            // If both time and date are empty, this becomes null and the countdown
                            // is hidden.
                            mutableState.value =
                                match.time.takeIf { it.isNotEmpty() }?.parseDuration()
                                    ?: match.date.takeIf { it.isNotEmpty() }?.parseDuration()
                            delay(1.seconds.inWholeMilliseconds)
                        }
                    }
                }
                // Negative durations are dropped, so the countdown disappears once the start time
                // has passed. A null value hides it as well.
                mutableState.value?.takeIf { it.isNegative.not() }?.also { duration ->
                    val days = duration.toDays()
                    // Each unit is taken from what remains after the larger units are removed. For
                    // example, 90061 s gives 1 day, 1 hour, 1 minute and 1 second.
                    val hours =
                        duration.minusDays(days).toHours()
                    val minutes =
                        duration.minusDays(days).minusHours(hours).toMinutes()
                    // Whole seconds only; any fraction of a second is dropped.
                    val seconds =
                        duration.minusDays(days).minusHours(hours).minusMinutes(minutes).seconds
                    showCountDown(
                        "$days".leftPad(2), "$hours".leftPad(2),
                        "$minutes".leftPad(2), "$seconds".leftPad(2)
                    )
                }
            }
        }
        Box(Modifier.weight(1f)) {
            match.awayTeam.displayTeam(match.competition.id, onTeamClick = onTeamClick)
        }
    }
}
