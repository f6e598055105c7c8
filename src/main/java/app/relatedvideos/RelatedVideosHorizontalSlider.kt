/*
 * Shows a titled horizontal row of video cards for a stadium, starting the load through the view
 * model and reporting empty or missing results to the caller. On first composition it starts
 * loading the videos, then reads the view model's list. A non-empty list draws the module title
 * above a lazy row of cards, and a card click passes the video id to onVideoClick. An empty list
 * reports ScreenState.Idle and a null list reports ScreenState.Ready, and in both cases nothing is
 * drawn.
 */
package app.relatedvideos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.state.Module
import app.video.list.VideoListCardVariant
import kotlinx.coroutines.launch
import ui.state.ScreenState
import ui.theme.spacings
import ui.theme.typography
import app.latestvideos.VideoItem
import androidx.compose.foundation.layout.Box
import ui.theme.getColors

@Composable
fun RelatedVideosHorizontalSlider(
    stadiumId: String,
    module: Module,
    viewModel: RelatedVideosHorizontalViewModel = hiltViewModel(),
    onVideoClick: (String) -> Unit,
    isErrorOrEmptyModule: (ScreenState) -> Unit
) {

    // The constant null key starts this effect once when the slider enters composition, not on
    // each recomposition; because the load is launched in viewModelScope, its lifetime follows the
    // view model rather than this effect.
    LaunchedEffect(null) {
        viewModel.viewModelScope.launch {
            GetVideosCoroutine(viewModel = viewModel, venueId = stadiumId)(this)
        }
    }

    // A null list and an empty list lead to different ScreenState values below, so the two cases
    // are not interchangeable.
    val listOfVideos = viewModel.videos.value

    if (listOfVideos != null) {
        val screenWidth = LocalConfiguration.current.screenWidthDp
        // A single card takes 92% of the screen width and several take 75% each; on a 400dp screen
        // that is 368dp or 300dp.
        val cardWidth = screenWidth * if (listOfVideos.size == 1) 0.92f else 0.75f
        if (listOfVideos.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = module.moduleHeaderModel.title,
                    modifier = Modifier
                        .padding(spacings.medium),
                    color = getColors().text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.title,
                )
                LazyRow(
                    contentPadding = PaddingValues(horizontal = spacings.small),
                    horizontalArrangement = Arrangement.spacedBy(spacings.small)
                ) {
                    items(listOfVideos.size) {
                        with(listOfVideos[it]) {
                            Box(modifier = Modifier.width(cardWidth.dp)) {
                                VideoItem(
                                    video = this@with,
                                    videoVariant = VideoListCardVariant.A,
                                    isHighlighted = true,
                                    onVideoClick = { video -> onVideoClick(video.id) },
                                )
                            }
                        }
                    }
                }
            }

        } else {
            // This runs during composition, so it fires again on every recomposition while the
            // list stays empty; the null branch below does the same.
            isErrorOrEmptyModule(ScreenState.Idle)
        }

    } else {
        isErrorOrEmptyModule(ScreenState.Ready)
    }


}
