/*
 * Holds the session and use cases that GetVideosCoroutine reads, plus the Compose state that it
 * writes.
 */
package app.relatedvideos

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.domain.usecases.GetMetadataVenuesUseCase
import app.football.model.AppSession
import app.football.model.Video
import app.video.GetRelatedVideosByCategory
import campaign.usecase.GetCampaignUseCase

class RelatedVideosHorizontalViewModel(
    val session: AppSession,
    val getMetadatasUseCase: GetMetadataVenuesUseCase,
    val getRelatedVideos: GetRelatedVideosByCategory,
    val getCampaignUseCase: GetCampaignUseCase,
) : ViewModel() {
    /**
     * Null before loading and after a failed metadata lookup; composables reading it recompose on
     * each assignment.
     */
    val videos:MutableState<List<Video>?> = mutableStateOf(null)
}
