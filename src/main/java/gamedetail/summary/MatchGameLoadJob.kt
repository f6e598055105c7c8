/*
 * Records the first referee assignment of a match. The match is requested only when it carries no
 * referees, and a failed request stores nothing.
 */
package gamedetail.summary

import app.either.Either
import app.match.Match

suspend fun MatchGameLoadJob(summaryDetail: Match, viewModel: SummaryViewModel) {
    // Referees already present on the match need no new request
    if (summaryDetail.referees.isEmpty().not()) {
        viewModel.referees.put(summaryDetail.id, summaryDetail.referees.firstOrNull())
        return
    }
    when (val result = viewModel.getMatchUseCase(summaryDetail.id)) {
        is Either.Left -> Unit

        is Either.Right -> {
            val match = result.value
            // Null is stored when the fetched match also has no referees.
            viewModel.referees.put(match.id, match.referees.firstOrNull())
        }
    }
}
