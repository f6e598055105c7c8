/*
 * Shows galleries either as category tabs or as one paged list, depending on whether a preset is
 * given. With a preset, a one-time effect loads the categories through the view model and writes a
 * loading entry, then the result, into categoriesState under preset.combine(). The drawer reads
 * the same key, so it recomposes as that entry changes. Without a preset, a paged flow for
 * module.preset with no category is built and remembered. Both branches share the card variant
 * taken from the module's card design.
 */
package app.gallery.allgalleries

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.Preset
import app.football.model.Gallery
import app.mappers.DtoMappers
import kotlinx.coroutines.launch

@Composable
fun AllGalleriesScreen(
    enabled: Boolean,
    telemetry: AnalyticsTracker,
    module: Module,
    preset: Preset?,
    metadataCollection: List<MetadataCollection>,
    viewModel: AllGalleriesViewModel = hiltViewModel(),
    onGalleryClick: (Gallery) -> Unit,
) {
    val context: Context = LocalContext.current
    // remember has no keys, so the variant is computed on first composition and kept even if
    // module later changes.
    var uiCard by remember { mutableStateOf(DtoMappers.getVariant(module.moduleConfig.cardDesign)) }

    if (preset != null) {
        // Keyed on Unit, so the load runs once while this branch stays in composition and does not
        // rerun when preset changes.
        LaunchedEffect(key1 = Unit) {
            val hideAllTab = preset.hideAllTab ?: false
            // Obtain categories
            viewModel.viewModelScope.launch {
                // The work runs in viewModelScope rather than the effect's scope, so it finishes
                // even if this screen leaves composition; the loading entry is written first so
                // the drawer can show progress meanwhile.
                viewModel.categoriesState[preset.combine()] =
                    AllGalleriesViewModel.UiStateCategories(loading = true)
                val categories = viewModel.getTabsCategories(
                    preset,
                    context,
                    hideAllTab,
                )
                // Replaces the loading entry with the use case's result, which may be an error on
                // the Left side.
                viewModel.categoriesState[preset.combine()] =
                    AllGalleriesViewModel.UiStateCategories(categories = categories)
            }
        }
        // Get categories and show drawer
        AllGalleriesDrawer(
            telemetry = telemetry,
            tabsConfig = preset,
            state = viewModel.categoriesState[preset.combine()],
            viewModel = viewModel,
            preset = module.preset,
            galleryVariant = uiCard,
            metadata = metadataCollection,
            onGalleryClick = onGalleryClick,
        )
    } else {
        ShowGalleryTabContent(
            context = context,
            telemetry = telemetry,
            preset = module.preset,
            galleryState = remember(viewModel, module.preset, metadataCollection) {
                // Keys make the Pager flow be rebuilt only when the view model, preset or metadata
                // change; the null category becomes an empty string in the view model.
                viewModel.pagedGalleries(module.preset, null, metadataCollection)
            },
            viewModel = viewModel,
            galleryVariant = uiCard,
            onClick = onGalleryClick,
        )
    }
}
