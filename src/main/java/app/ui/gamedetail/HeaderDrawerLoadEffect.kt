/*
 * Starts loads on the summary view model's scope for the header data still missing for a match.
 * Match details load when no referees are stored and loading isn't skipped. Venue data loads when
 * no subtitles exist. Broadcasters load only for matches that are not finished.
 */
package app.ui.gamedetail

import androidx.lifecycle.viewModelScope
import app.match.Match
import gamedetail.summary.BroadcastersLoadJob
import gamedetail.summary.MatchGameLoadJob
import gamedetail.summary.SummaryViewModel
import gamedetail.summary.VenueIdsLoadJob
import kotlinx.coroutines.launch
import ui.games.isFinishedType

class HeaderDrawerLoadEffect(
    private val viewModel: SummaryViewModel,
    private val match: Match,
    private val skipMatchLoad: Boolean,
) {
    fun load() {
        if (viewModel.referees[match.id] == null && !skipMatchLoad) {
            viewModel.viewModelScope.launch { MatchGameLoadJob(match, viewModel) }
        }

        if (viewModel.subtitles[match.id] == null) {
            viewModel.viewModelScope.launch { VenueIdsLoadJob(match, viewModel) }
        }

        if (viewModel.broadcasters[match.id] == null && !isFinishedType(match.period.type)) {
            viewModel.viewModelScope.launch { BroadcastersLoadJob(match, viewModel) }
        }
    }
}
