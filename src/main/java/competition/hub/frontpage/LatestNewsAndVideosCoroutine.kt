/*
 * Fetches football metadata for the competition and uses it to fill the news state and then the
 * latest videos state. A metadata error is copied as a Left into both states. An empty result sets
 * both states to Right(emptyList()). Otherwise null entries are dropped and the same list is
 * passed to the news use case and then the videos use case, so news is stored before videos are
 * requested.
 */
package competition.hub.frontpage

import app.either.Either

class LatestNewsAndVideosCoroutine(
    private val viewModel: PeltaRelTabFrontPageViewModel,
    private val competitionId: String
) {
    suspend fun load() {
        val newsIdsPerCompetitionId = viewModel.getMetadatasUseCase.invoke(
            mainEntity = "football",
            id = "competition",
            typeConfig = competitionId
        )
        when (newsIdsPerCompetitionId) {
            is Either.Right -> { }
            is Either.Left -> {
                viewModel.updateNewsState(
                    newsState = PeltaRelTabFrontPageViewModel.UiNewsState(
                        news = Either.Left(newsIdsPerCompetitionId.leftValue)
                    )
                )
                viewModel.updateLatestVideosState(
                    latestVideosState = PeltaRelTabFrontPageViewModel.UiLatestVideosState(
                        latestVideos = Either.Left(newsIdsPerCompetitionId.leftValue)
                    )
                )
                return
            }
        }
        // Only the first entry is inspected. For a list [null, x], first() is null, ?.id yields
        // null and isNullOrEmpty() is true, so both states become empty even though x exists.
        // Later entries with empty ids are not filtered out.
        if (newsIdsPerCompetitionId.value.isEmpty()
            || newsIdsPerCompetitionId.value.first()?.id.isNullOrEmpty()
        ) {
            viewModel.updateNewsState(
                newsState = PeltaRelTabFrontPageViewModel.UiNewsState(
                    news = Either.Right(emptyList())
                )
            )
            viewModel.updateLatestVideosState(
                latestVideosState = PeltaRelTabFrontPageViewModel.UiLatestVideosState(
                    latestVideos = Either.Right(emptyList())
                )
            )
            return
        }
        // filterNotNull is applied separately for news and for videos, but both calls get the same
        // non-null entries.
        val news = viewModel.getLatestNewsUseCase.invoke(newsIdsPerCompetitionId.value.filterNotNull())
        viewModel.updateNewsState(
            newsState = PeltaRelTabFrontPageViewModel.UiNewsState(
                news = news
            )
        )
        val latestVideos = viewModel.getLatestVideos.invoke(
            metadata = newsIdsPerCompetitionId.value.filterNotNull()
        )
        viewModel.updateLatestVideosState(
            latestVideosState = PeltaRelTabFrontPageViewModel.UiLatestVideosState(
                latestVideos = latestVideos
            )
        )
    }
}
