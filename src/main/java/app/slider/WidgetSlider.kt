/*
 * Shows one slider module on screen. It picks a layout variant from the module's distribution,
 * starts loading once, and reads the view model's state for the module's preset. It then either
 * reports an error or empty result through isErrorOrEmptyModule, or draws the slides. Custom
 * collection sources go to the CTA drawer, and every other source goes through SliderContent with
 * the remembered variant. A progress bar is added while the state says loading.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import news.NewsContentType
import analytics.AnalyticsTracker
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.content.CustomCollectionCTA
import app.either.Either
import app.football.model.Gallery
import app.football.model.Video
import app.mapper5.toContentType
import app.messages.EmptyMessage
import app.slider2.SliderApp
import app.ui.components.ProgressBarModule
import colors.slider.MakerSliderColor
import dorlavo.MakerHeroColor
import kotlinx.coroutines.launch
import news.News
import ui.state.ScreenState
import ui.theme.Theme

@Composable
fun WidgetSlider(
    telemetry: AnalyticsTracker,
    screenName: String,
    module: Module,
    gridConfig: GridConfig? = null,
    viewModel: WidgetSliderViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onVideoClick: (Video) -> Unit,
    onCTAClick: (CustomCollectionCTA) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
) {
    // The variant is picked once from module.moduleConfig.distribution, and an unknown style falls back
    // to SliderApp.A. The remember has no key, so a later style change keeps the first pick.
    val sliderKey: MutableState<SliderApp> = remember {
        mutableStateOf(
            SliderApp.values()
                .find { it.key == module.moduleConfig.distribution } ?: SliderApp.A
        )
    }

    // The Unit key makes this run only when the composable first enters composition. The load is
    // launched in viewModelScope rather than the effect's own scope, so leaving composition does
    // not cancel it.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            SliderDataLoadContinuation(viewModel, module.preset).run { loadSliderData() }
        }
    }

    // State is looked up by the preset's combined key. Until the view model holds an entry for
    // that key, uiState is null and nothing is drawn or reported.
    val uiState = viewModel.states.get(module.preset.combine())

    uiState?.let { state ->

        when (val items = state.items) {
            is Either.Left -> {
                val error = items.leftValue
                // The error text is compared with each EmptyMessage's message. A match means the
                // module is empty and reports Idle, while any other error reports Ready.
                when (EmptyMessage.values().find { it.getMessage() == error.message }) {
                    null -> isErrorOrEmptyModule(ScreenState.Ready)
                    else -> isErrorOrEmptyModule(ScreenState.Idle)
                }
            }

            is Either.Right -> {
                val slides = items.value
                // A null slide list draws nothing and calls no callback, unlike an empty list,
                // which reports Idle.
                if (slides != null) {
                    if (slides.isNotEmpty()) {
                        MakerHeroColor(overrideColors = Theme.colorsOverrides) {
                            // The route depends on the preset's source converted to a content
                            // type. Only CUSTOM uses the CTA drawer and its own telemetry and CTA
                            // click handling.
                            when (module.preset.source.toContentType()) {
                                NewsContentType.CUSTOM -> {
                                    WidgetSliderCTADrawer(
                                        telemetry = telemetry,
                                        screenName = screenName,
                                        items = slides as List<CustomCollectionCTA>,
                                        gridConfig = gridConfig,
                                        moduleHeaderModel = module.moduleHeaderModel,
                                        onHeaderActionClick = onHeaderActionClick,
                                        onCTAClick = onCTAClick,
                                    )
                                }

                                else -> MakerSliderColor(overridesColors = Theme.colorsOverrides) {
                                    // SliderContent returns a composable function, and the
                                    // trailing () calls it right away inside the color scope.
                                    SliderContent(
                                        slides,
                                        gridConfig,
                                        module,
                                        onHeaderActionClick,
                                        onGalleryClick,
                                        onVideoClick,
                                        onNewsClick,
                                        sliderKey,
                                    )()
                                }
                            }
                        }
                    } else {
                        isErrorOrEmptyModule(ScreenState.Idle)
                    }
                }
            }
        }

        // This check comes after the content branch, so the progress bar can appear together with
        // slides or after an error report.
        when (state.loading) {
            true -> ProgressBarModule()
            else -> Unit
        }
    }
}
