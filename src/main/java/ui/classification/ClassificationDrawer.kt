/*
 * Shows a preset's classification inside a ModuleHeaderFooter and starts its loading. A
 * LaunchedEffect runs ClassificationInfoCoroutine with the key from combine(preset). On each
 * recomposition the body reads viewModel.classificationStates and teamEditionStates under that
 * same key. Data is drawn as a list or a horizontal layout, depending on the distribution. Empty
 * results hide the header, and failures set hasError, which is passed to ModuleHeaderFooter as
 * isReady.
 */
package ui.classification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.carousel.state.Preset
import app.either.Either
import app.messages.EmptyMessage
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.ProgressBarModule
import kotlinx.coroutines.launch
import standing.StandingCardStyle
import standing.StandingListDistribution
import ui.state.ScreenState

@Composable
fun ClassificationDrawer(
    enabled: Boolean,
    headerModel: ModuleHeaderModel,
    onHeaderButtonClick: (PageTarget) -> Unit,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onClickTeamStatSingle: (String, String, String) -> Unit,
    viewModel: ClassificationViewModel,
    gridConfig: GridConfig,
    preset: Preset,
    showLegend: Boolean,
    classificationDistribution: StandingListDistribution,
    classificationVariant: StandingCardStyle
) {
    // Starts true, and the only writes in this function set it to false, so once hidden the header
    // stays hidden for as long as this composition remembers the state.
    val showHeader = remember { mutableStateOf(true) }

    // Set to true by a classification Left whose message is not the empty-classification message,
    // or by any team-edition Left. Nothing here clears it.
    var hasError by remember { mutableStateOf(false) }

    // Keyed on the preset's key, so this runs when the drawer enters composition and again when a
    // new preset yields a new key. The work runs in viewModelScope, so it is not cancelled when
    // this composable leaves composition.
    LaunchedEffect(combine(preset)) {
        // The same key is used below to look up both state maps, so the coroutine receives the key
        // that the rendering reads.
        val presetHashKey = combine(preset)
        viewModel.viewModelScope.launch {
            ClassificationInfoCoroutine(
                viewModel,
                preset,
                presetHashKey
            ).run()
        }
    }

    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = headerModel,
            buttonAction = onHeaderButtonClick,
            isVisible = showHeader.value,
            isReady = hasError,
            onStateChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // Until the map holds an entry for this key, the lookup is null and nothing is drawn,
            // not even the progress bar.
            viewModel.classificationStates[combine(preset)]?.let { classificationScreenState ->
                when (val result = classificationScreenState.classificationInfo) {
                    is Either.Right -> {
                        val classificationInfo = result.value
                        // A Right that holds null draws nothing and leaves the header visible.
                        classificationInfo?.let {
                            if (classificationInfo.data.isNotEmpty()) {

                                // Every distribution other than A_DISTRIBUTION takes the
                                // horizontal branch.
                                if (classificationDistribution == StandingListDistribution.A_DISTRIBUTION) {

                                    ShowClassificationList(
                                        it,
                                        preset.teamId,
                                        showLegend,
                                        onClickTeamStatSingle
                                    )

                                } else {

                                    ShowClassificationHorizontal(
                                        classificationInfo = it,
                                        teamId = preset.teamId,
                                        showLegend = showLegend,
                                        classificationVariant = classificationVariant,
                                        gridConfig = gridConfig,
                                        onClickTeamStatSingle = onClickTeamStatSingle,
                                    )
                                }
                            } else {
                                // A successful but empty table hides the header instead of drawing
                                // an empty list.
                                showHeader.value = false
                            }
                        }
                    }

                    is Either.Left -> {
                        // The left value's message is compared, as a string, with
                        // EmptyMessage.CLASSIFICATION.getMessage(). A match is treated like empty
                        // data; any other message counts as an error.
                        if (result.leftValue.message == EmptyMessage.CLASSIFICATION.getMessage()) {
                            showHeader.value = false
                        } else {
                            hasError = true
                        }

                    }
                }
                // Drawn after the result branch, so while loading is true the bar appears beneath
                // any content or empty state already shown.
                if (classificationScreenState.loading) ProgressBarModule()

            }

            // A Right team edition draws nothing. Only its failure, which sets hasError, and its
            // loading flag affect the UI.
            viewModel.teamEditionStates[combine(preset)]?.let { editionState ->
                when (editionState.teamEdition) {
                    is Either.Right -> {

                    }

                    is Either.Left -> {
                        hasError = true
                    }
                }
                if (editionState.loading) ProgressBarModule()

            }
        }
    }
}
