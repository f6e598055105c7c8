package rugby.peltavio.header

import androidx.lifecycle.viewModelScope
import app.rugby.RugbyMatch
import app.rugby.isFinishedStatus
import kotlinx.coroutines.launch

/**
 * Starts loading the match data that the view model has not cached yet.
 */
fun MatchHeaderDrawerSuspend(
    viewModel: RugbyHeaderViewModel,
    match: RugbyMatch,
    endMatch: Boolean
) {
    viewModel.viewModelScope.launch {
        viewModel.getEventsMatch(refresh = false, id = match.id)
    }
    // The null check is taken before this entry is written, so getVenueIds runs when
    // no entry was cached yet.
    val venueMissing = viewModel.awayTeamNames[match.id] == null
    viewModel.awayTeamNames[match.id] = match.venueName

    if (viewModel.matchGames[match.id] == null && !endMatch) {
        viewModel.viewModelScope.launch {
            viewModel.getMatchGame(match)
        }
    }

    if (venueMissing) {
        viewModel.viewModelScope.launch {
            viewModel.getVenueIds(match)
        }
    }

    // A null period type counts as empty.
    if (viewModel.broadcasters[match.id] == null && !isFinishedStatus(match.period?.type ?: "")) {
        viewModel.viewModelScope.launch {
            viewModel.getBroadcasters(match)
        }
    }
}
