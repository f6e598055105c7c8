/*
 * Fetches a match's broadcasters and stores them in the view model's map under the match id. A
 * failed request changes nothing.
 */
package gamedetail.summary

import app.either.Either
import app.match.Match

suspend fun BroadcastersLoadJob(summaryDetail: Match, viewModel: SummaryViewModel) {
    when (val broadcasters = viewModel.getBroadcastersUseCase.getBroadcasters(summaryDetail.id)) {
        is Either.Left -> Unit

        is Either.Right -> {
            viewModel.broadcasters.put(summaryDetail.id, broadcasters.value)
        }
    }
}
