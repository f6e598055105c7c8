/*
 * Shows an all-news module in one of two ways, depending on whether a preset is given. With a
 * preset, it starts a one-time category load on the view model and passes the resulting state to
 * AllNewsDrawer. The state is looked up under the preset's combine() key, the same key the view
 * model writes under. Without a preset, it builds a paged news flow from the module's own preset
 * and passes it to ShowNewsTabContent.
 */
package allnews.ui

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.Preset
import app.news.toNewsCardStyle
import news.News

@Composable
fun AllNewsScreen(
    telemetry: AnalyticsTracker,
    module: Module,
    viewModel: AllNewsViewModel = hiltViewModel(),
    preset: Preset?,
    showTabs: Boolean,
    metadataCollection: List<MetadataCollection>,
    onClick: (News, Boolean) -> Unit
) {
    val moduleConfig = module.moduleConfig
    // The card styles are computed once inside remember, so later changes to moduleConfig do not
    // reach them while this composable stays in composition.
    val featuredCardDesign = remember { mutableStateOf(moduleConfig.featuredCardDesign.toNewsCardStyle()) }
    val listCardDesign = remember { mutableStateOf(moduleConfig.listCardDesign.toNewsCardStyle()) }
    val context = LocalContext.current

    preset?.let {
        // Keyed on Unit, so the load runs only on first composition; a different preset arriving
        // later does not trigger a reload.
        LaunchedEffect(Unit) {
            val hideAllCategoryTabs = it.hideAllTab ?: false
            // A null hideAllTab is treated as false, so the "all" tab is kept unless the preset
            // asks otherwise.
            viewModel.getTabsCategories(it, context, hideAllCategoryTabs)
        }

        AllNewsDrawer(
            telemetry = telemetry,
            tabsConfig = module.preset,
            categoriesState = viewModel.categories[it.combine()],
            viewModel = viewModel,
            preset = it,
            featuredVariant = featuredCardDesign.value,
            listVariant = listCardDesign.value,
            refresh = showTabs,
            metadataCollection = metadataCollection,
            onClick = onClick,
        )
    } ?: ShowNewsTabContent(
        context = context,
        telemetry = telemetry,
        viewModel = viewModel,
        preset = module.preset,
        newsState = remember(viewModel, module.preset, metadataCollection) {
            // Keying remember on viewModel, preset and metadata keeps one flow across
            // recompositions so paging is not restarted; a change to any key builds a new flow.
            viewModel.pagedNews(
                preset = module.preset,
                sort = null,
                metadata = metadataCollection
            )
        },
        featuredVariant = featuredCardDesign.value,
        listVariant = listCardDesign.value,
        onClick = onClick,
    )
}
