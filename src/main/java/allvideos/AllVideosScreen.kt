/*
 * Picks the list layout from the module config, then takes one of two paths. With a tabs preset it
 * starts loading that preset's category tabs once and hands the drawer whatever categories state
 * is stored under preset.combine(). Without one it pages the module preset's videos with no
 * category filter. The drawer gets the tabs preset as tabsConfig but module.preset as the preset
 * its videos are paged from.
 */
package allvideos

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.Preset
import app.football.model.Video
import app.mapper4.MappingUtils
import app.video.list.VideoListDistribution

/**
 * The videos list module: with a tabs preset, one tab per category of the preset; without one,
 * every video of the module's preset. Distribution and card variants come from the module config.
 */
@Composable
fun AllVideosScreen(
    telemetry: AnalyticsTracker,
    module: Module,
    preset: Preset?,
    viewModel: AllVideosViewModel = hiltViewModel(),
    showTabs: Boolean,
    metadataCollection: List<MetadataCollection>,
    onVideoClick: (Video) -> Unit,
) {
    val config = module.moduleConfig
    // A missing or unknown distribution key falls back to A_DISTRIBUTION, so a key that matches no
    // entry still gets a layout.
    val distribution = VideoListDistribution.values().firstOrNull { it.key == config.distribution }
        ?: VideoListDistribution.A_DISTRIBUTION
    val featured = MappingUtils.parseEnumValue(config.featuredCardDesign)
    val list = MappingUtils.parseEnumValue(config.listCardDesign)
    val context = LocalContext.current

    if (preset != null) {
        // Keyed on Unit, the load runs once while this screen stays in composition and is not
        // restarted on recomposition, even if preset changes.
        LaunchedEffect(Unit) {
            // An unset hideAllTab counts as false.
            GetTabsCategoriesCoroutine(viewModel, preset, context, preset.hideAllTab ?: false)
        }
        // The categories state is read under the same preset.combine() key that loadTabsCategories
        // writes, so until the effect first runs this entry is null.
        AllVideosDrawer(
            telemetry = telemetry,
            tabsConfig = preset,
            distribution = distribution,
            variantFeatured = featured,
            variantList = list,
            allVideosViewModel = viewModel,
            preset = module.preset,
            categoriesState = viewModel.categoriesState[preset.combine()],
            tabPadding = showTabs,
            metadataCollection = metadataCollection,
            onVideoClick = onVideoClick,
        )
    } else {
        ShowVideoTabContent(
            context = context,
            telemetry = telemetry,
            videosState = remember(viewModel, module.preset, metadataCollection) {
                // The remember keys rebuild the paging flow only when the view model, module
                // preset or criteria change; the null category id asks for every category.
                viewModel.getPagedVideos(module.preset, null, metadataCollection)
            },
            viewModel = viewModel,
            preset = module.preset,
            distribution = distribution,
            variantFeatured = featured,
            variantList = list,
            onClick = onVideoClick,
        )
    }
}
