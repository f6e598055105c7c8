/*
 * Renders the latest-videos module by wrapping content in ModuleHeaderFooter and choosing that
 * content from uiState.videos, an Either whose Right holds a nullable video list and whose Left
 * holds an error with a message. LatestVideoDrawer turns each result into one outcome: a video
 * list, an empty-state widget, a hidden header, or an error flag. The two remembered flags feed
 * the wrapper's isVisible and isReady arguments. ShowVideos lays out the list, with a lazy
 * horizontal row for any count other than one and a padded full-width row for exactly one.
 */
package app.latestvideos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.either.Either
import app.carousel.state.EmptyStateWidget
import app.carousel.state.GridConfig
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.football.model.Video
import app.messages.EmptyMessage
import app.moduleheader.ModuleHeaderFooter
import app.theme.videos.ModuleType
import app.theme.videos.ProvideHighlightVideoItemColor
import app.ui.components.ProgressBarModule
import ui.state.ScreenState
import app.ui.utils.resolveTextColor
import app.video.list.VideoListCardVariant
import ui.theme.Theme
import ui.theme.getSpacings

/**
 * Callbacks are only forwarded: header actions and onStateChange go to ModuleHeaderFooter, video
 * clicks to ShowVideos, and empty-state clicks to EmptyStateWidget.
 */
@Composable
internal fun LatestVideoDrawer(
    videosVariant: VideoListCardVariant,
    gridConfig: GridConfig? = null,
    uiState: LatestVideosViewModel.UiState?,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onHeaderActonClick: (PageTarget) -> Unit,
    onVideoClick: (Video) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {
    // These flags are written during composition. A delivered list sets showError back to false,
    // and a non-empty list sets showHeader back to true; that runs outside the content, which
    // ModuleHeaderFooter leaves out while either flag hides it.
    val showHeader = remember { mutableStateOf(true) }
    val showError = remember { mutableStateOf(false) }
    (uiState?.videos as? Either.Right)?.value?.let { videos ->
        showError.value = false
        // An empty list leaves showHeader as it was, so a header hidden by an earlier empty result
        // stays hidden until a non-empty list arrives.
        if (videos.isNotEmpty()) showHeader.value = true
    }

    Column(verticalArrangement = Arrangement.Top) {
        // showError is passed as isReady, and isErrorOrEmptyModule is handed on as onStateChange
        // without being called here.
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActonClick,
            isVisible = showHeader.value,
            isReady = showError.value,
            onStateChange = isErrorOrEmptyModule,
            gridConfig = gridConfig,
            content = {
                uiState?.let {
                    when (it.videos) {
                        is Either.Right -> {
                            // A Right whose value is null draws nothing from this branch, though
                            // the loading bar below can still appear.
                            it.videos.value?.let { videos ->
                                if (videos.isEmpty()) {
                                    // With no emptyState supplied, an empty list hides the header
                                    // instead of showing a placeholder, by writing showHeader
                                    // during composition.
                                    emptyState?.let {
                                        EmptyStateWidget(
                                            it,
                                            onClick = onEmptyStateClick
                                        )
                                    } ?: run { showHeader.value = false }
                                } else {
                                    // The highlight colour comes from gridConfig, and the theme
                                    // overrides are applied only when the variant is B.
                                    ProvideHighlightVideoItemColor(
                                        overrideColors = Theme.colorsOverrides,
                                        highlightType = ModuleType.MODULELATESTVIDEOS,
                                        color = resolveTextColor(gridConfig),
                                        content = {
                                            ShowVideos(videos, videosVariant, onVideoClick)
                                        },
                                        useColorOverride = videosVariant == VideoListCardVariant.B
                                    )
                                }
                            }
                        }
                        is Either.Left -> {
                            // A Left counts as "no videos" only when its message equals the
                            // LATEST_VIDEOS empty message exactly; any other message takes the
                            // error path.
                            val isNoVideosMessage =
                                it.videos.leftValue.message == EmptyMessage.LATEST_VIDEOS.getMessage()
                            if (isNoVideosMessage) {
                                emptyState?.let {
                                    EmptyStateWidget(
                                        it,
                                        onClick = onEmptyStateClick
                                    )
                                } ?: run { showHeader.value = false }
                            } else {
                                // This stays true until a Right with a non-null list resets it at
                                // the top of the drawer.
                                showError.value = true
                            }
                        }
                    }

                    // Loading is checked apart from the videos result, so the progress bar can
                    // show under videos, an empty state, or nothing.
                    if (it.loading) {
                        ProgressBarModule()
                    }
                }
            }
        )
    }
}

@Composable
fun ShowVideos(
    videos: List<Video>,
    videoVariant: VideoListCardVariant,
    onVideoClick: (Video) -> Unit
) {
    val spacings = getSpacings()
    // For example, 0 videos gives an empty LazyRow, 3 videos give a scrolling LazyRow, and exactly
    // 1 video takes the Row branch.
    if (videos.size != 1) {
        // The contentDescription strings act as tags that tell the two layouts apart in the
        // semantics tree.
        LazyRow(
            modifier = Modifier.semantics { contentDescription = "showVideosMoreItemsTag" },
            contentPadding = PaddingValues(horizontal = spacings.large),
            horizontalArrangement = Arrangement.spacedBy(spacings.large)
        ) {
            items(videos) {
                VideoItem(it, videoVariant, onVideoClick = onVideoClick)
            }
        }
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacings.small)
                .semantics { contentDescription = "showVideos1ItemTag" },
            horizontalArrangement = Arrangement.spacedBy(spacings.small),
        ) {
            // Only the single-item path passes true as VideoItem's third argument. The lazy path
            // leaves that argument out.
            VideoItem(videos[0], videoVariant, true, onVideoClick)
        }
    }
}
