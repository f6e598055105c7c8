/*
 * Holds five Compose-observable UI states for the tab: news, classification, games of the current
 * week, latest videos and sponsors. It exposes its use cases as public vals, so the loader classes
 * call them and write the results back. Each state wraps an Either of UiError or a nullable
 * payload. The default Right(null) with loading false stays in place until a loader replaces it,
 * and it differs from an empty list. Four states have private setters and matching update
 * functions; sponsorsState has a public setter and is assigned directly.
 */
package competition.hub.frontpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.either.Either
import app.carousel.matches.GamesDataInfo
import app.peltarel.GetClassificationUseCase
import app.peltarel.GetPeltaRelMatchesUseCase
import app.peltarel.GetPeltaRelSponsorsUseCase
import app.peltarel.LatestNewsUseCase
import app.peltarel.LatestVideosUseCase
import app.domain.usecases.GetMetadatasUseCase
import app.football.model.AppSession
import app.football.model.Sponsor
import app.football.model.Video
import app.football.usecase2.GetCompetitionSkeletonUseCase
import app.repositories.UiError
import news.News
import standing.ClassificationInfo

class PeltaRelTabFrontPageViewModel(
    val session: AppSession,
    val getMetadatasUseCase: GetMetadatasUseCase,
    val getLatestNewsUseCase: LatestNewsUseCase,
    val getCompetitionSkeletonUseCase: GetCompetitionSkeletonUseCase,
    val getClassificationUseCase: GetClassificationUseCase,
    val getCompetitionMatches: GetPeltaRelMatchesUseCase,
    val getLatestVideos: LatestVideosUseCase,
    val getSponsors: GetPeltaRelSponsorsUseCase
)  : ViewModel() {
    /**
     * None of the loaders in these files set loading; they pass only the result, so it stays
     * false.
     */
    data class UiNewsState(
        val loading: Boolean = false,
        val news: Either<UiError, List<News>?> = Either.Right(null)
    )

    /**
     * Backed by mutableStateOf, so composables that read newsState recompose when a new
     * UiNewsState instance is assigned. Replacing the whole data class is the only way to update
     * it.
     */
    var newsState by mutableStateOf(UiNewsState())
        private set

    fun updateNewsState(newsState: UiNewsState) { this.newsState = newsState }

    data class UiClassificationState(
        val loading: Boolean = false,
        val classification: Either<UiError, ClassificationInfo?> = Either.Right(null)
    )

    /**
     * The loader also writes a bare UiClassificationState() here when there is not exactly one
     * table round, which resets this state to Right(null).
     */
    var classificationState by mutableStateOf(UiClassificationState())
        private set

    fun updateClassificationState(classificationState: UiClassificationState) {
        this.classificationState = classificationState
    }

    data class UiGamesByCurrentWeekState(
        val loading: Boolean = false,
        val gamesByCurrentWeek: Either<UiError, GamesDataInfo?> = Either.Right(null)
    )

    /**
     * This state is written by the same loader as the classification state, and always after the
     * classification state is written.
     */
    var gamesByCurrentWeekState by mutableStateOf(UiGamesByCurrentWeekState())
        private set

    fun updateGamesByCurrentWeekState(gamesByCurrentWeekState: UiGamesByCurrentWeekState) {
        this.gamesByCurrentWeekState = gamesByCurrentWeekState
    }

    data class UiLatestVideosState(
        val loading: Boolean = false,
        val latestVideos: Either<UiError, List<Video>?> = Either.Right(null)
    )

    var latestVideosState by mutableStateOf(UiLatestVideosState())
        private set

    fun updateLatestVideosState(latestVideosState: UiLatestVideosState) {
        this.latestVideosState = latestVideosState
    }

    data class UiSponsorsState(
        val loading: Boolean = false,
        val sponsors: Either<UiError, List<Sponsor>?> = Either.Right(null)
    )

    /**
     * The setter is public, unlike the other states, because SponsorsCoroutine assigns this
     * property directly.
     */
    var sponsorsState by mutableStateOf(UiSponsorsState())
}
