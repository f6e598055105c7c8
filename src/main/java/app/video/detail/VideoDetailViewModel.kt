/*
 * Holds the Compose state of a video detail screen: the main video, the next video, the related
 * videos and a campaign result, each in its own MutableState. Building the view model triggers
 * reload, which fetches the video by the id in SavedStateHandle and, if that video names a
 * campaign, fetches the campaign separately. NextVideoCoroutine and RelatedVideosCoroutine fill
 * the next and related states, reading the public dependencies and writing these states directly.
 */
package app.video.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.football.model.Video
import app.repositories.UiError
import app.video.GetNextVideo
import app.video.GetRelatedVideosByCategory
import app.video.GetVideoDetail
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.launch
import news.detail.NewsDetailViewModel.UiCampaignState

class VideoDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val getVideoDetail: GetVideoDetail,
    val getRelatedNewsByCategory: GetRelatedVideosByCategory,
    val getNextVideo: GetNextVideo,
    val getCampaignUseCase: GetCampaignUseCase,
    val language: Language,
) : ViewModel() {

    /**
     * A missing "videoId" entry becomes an empty string, and that string is still passed to
     * getVideoDetail.
     */
    val videoId: String = savedStateHandle.get<String>("videoId") ?: ""

    val videoState: MutableState<UiStateVideo> = mutableStateOf(UiStateVideo())
    val nextVideoState: MutableState<UiStateVideo> = mutableStateOf(UiStateVideo())
    val relatedVideosState: MutableState<UiStateRelatedVideos> = mutableStateOf(
        UiStateRelatedVideos()
    )
    /**
     * Changes only when a campaign fetch succeeds; otherwise it keeps its default.
     */
    val loadingProgressState: MutableState<UiCampaignState> = mutableStateOf(UiCampaignState())

    init {
        // Loading starts as soon as the view model is built, and each later reload call launches
        // another fetch.
        reload()
    }

    /** Loads the video of videoId, then its campaign when it names one. */
    fun reload() {
        viewModelScope.launch {
            videoState.value = UiStateVideo(loading = true)
            val videoResult = getVideoDetail(videoId)
            videoResult.onRight {
                if (it.campaign != null) {
                    // the campaign is loaded in its own coroutine, without waiting for it
                    viewModelScope.launch {
                        val campaignResult = getCampaignUseCase.getCampaign(
                            it.campaign, session.isoCode
                        )
                        // A failed campaign fetch leaves loadingProgressState unchanged.
                        campaignResult.onRight { loadingProgressState.value = UiCampaignState(campaignResult) }
                    }
                }
            }
            // Runs right after the inner launch is started, so the video can appear before its
            // campaign; a Left result also ends loading.
            videoState.value = UiStateVideo(loading = false, video = videoResult)
        }
    }

    /**
     * The default, loading false with Right(null), means nothing has loaded yet and is distinct
     * from a Left error.
     */
    data class UiStateVideo(
        val loading: Boolean = false,
        val video: Either<UiError, Video?> = Either.Right(null),
    )

    data class UiStateRelatedVideos(
        val loading: Boolean = false,
        val videos: Either<UiError, List<Video>?> = Either.Right(
            null
        ),
    )
}
