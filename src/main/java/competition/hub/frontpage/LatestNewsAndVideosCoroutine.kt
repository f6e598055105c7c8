package competition.hub.frontpage

import app.either.Either

class LatestNewsAndVideosCoroutine(
    private val viewModel: PeltaRelTabFrontPageViewModel,
    private val competitionId: String
) {
    /**
     * The metadata ids for the competition feed both news and videos. A failure or an empty result
     * is therefore written to both states.
     */
    suspend fun load() {
        val newsIdsPerCompetitionId = viewModel.getMetadatasUseCase.invoke(
            type = "football",
            subtype = "competition",
            id = competitionId
        )
        when (newsIdsPerCompetitionId) {
            is Either.Right -> { }
            is Either.Left -> {
                viewModel.updateNewsState(
                    newsState = PeltaRelTabFrontPageViewModel.UiNewsState(
                        news = Either.Left(newsIdsPerCompetitionId.value)
                    )
                )
                viewModel.updateLatestVideosState(
                    latestVideosState = PeltaRelTabFrontPageViewModel.UiLatestVideosState(
                        latestVideos = Either.Left(newsIdsPerCompetitionId.value)
                    )
                )
                return
            }
        }
        // isEmpty() is checked first so first() cannot throw. Only the first entry's id is
        // inspected.
        if (newsIdsPerCompetitionId.value.isEmpty()
            || newsIdsPerCompetitionId.value.first().id.isEmpty()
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
        // News is published before videos are requested, so news can render while videos load.
        val news = viewModel.getLatestNewsUseCase.invoke(newsIdsPerCompetitionId.value)
        viewModel.updateNewsState(
            newsState = PeltaRelTabFrontPageViewModel.UiNewsState(
                news = news
            )
        )
        val latestVideos = viewModel.getLatestVideos.invoke(
            newsIdsPerCompetitionId = newsIdsPerCompetitionId.value
        )
        viewModel.updateLatestVideosState(
            latestVideosState = PeltaRelTabFrontPageViewModel.UiLatestVideosState(
                latestVideos = latestVideos
            )
        )
    }
}
