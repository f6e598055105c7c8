/*
 * Shows a gallery's detail body inside a reactions bottom sheet, and hands the body's rendering to
 * showGallery with the caller's padding applied. The constructor stores every dependency once, and
 * the instance is then called like a composable with only the padding values. The same sheetState
 * and reactionsViewModel go to both the sheet and showGallery, so the two share one sheet state.
 */
package gallery.detail

import kotlinx.coroutines.CoroutineScope
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.campaign.Campaign
import app.repositories.ReactionsRepository.ReactionSection
import app.repositories.UiError
import app.either.Either
import app.football.model.Gallery
import app.football.model.Image
import app.reactions.ReactionsModalBottomSheet
import app.reactions.ReactionsViewModel

/**
 * The opt-in is required because ModalBottomSheetState belongs to the experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
class DetailScaffoldContent(
    private val reactionsViewModel: ReactionsViewModel,
    private val sheetState: ModalBottomSheetState,
    private val item: Gallery,
    private val host: Either<UiError, Campaign?>,
    private val actions: GalleryDetailViewModel,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val onImageClick: (Image, Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val onShare: () -> Unit,
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Takes the padding supplied by the surrounding layout and passes it down, so the content sits
     * inside the bars.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // The sheet is keyed to the GALLERIES section and this gallery's id, so the reactions it
        // loads belong to this item.
        ReactionsModalBottomSheet(
            reactionsViewModel,
            sheetState,
            ReactionSection.GALLERIES,
            item.id
        ) {
            // The padding modifier is applied only to the gallery content, not to the sheet, and
            // host is passed as its value rather than as the Either itself.
            showGallery(
                Modifier.padding(paddingValues),
                item,
                host.value,
                actions,
                reactionsViewModel,
                scope,
                sheetState,
                snackbarState,
                onImageClick,
                onDismiss,
                onShare,
                analyticsTracker
            )
        }
    }
}
