/*
 * Draws ClassificationCompetitionDrawer in a Robolectric activity over a
 * ClassificationCompetitionViewModel. It checks that the model's uiStates map gains a finished
 * entry under the preset's combine() key, first for the starting preset and again after the preset
 * is swapped for a copy with another randomHash. The preset lives in a mutableStateOf that the
 * content lambda reads, so assigning a new value recomposes the drawer with the new preset and no
 * new setContent call is needed.
 */
package ui.classification.competition

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.carousel.cache.combine
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.Preset
import app.carousel.params.StandingCardStyle
import app.carousel.params.StandingListDistribution
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.waitUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.theme.AppTheme
import ui.theme.classification.ClassificationColorsProvider

/** Job 35: the competition standings module as drawn (ClassificationCompetitionDrawer over ClassificationCompetitionViewModel). */
@RunWith(RobolectricTestRunner::class)
class ClassificationCompetitionScreenTest {

    @Test
    fun theCompetitionStandingsAreLoadedAgainForThePresetOfAReloadedPage() = withStandInServer {
        val viewModel = graphViewModel(ClassificationCompetitionViewModel::class.java)
        val first = Preset.Factory().create().copy(competition = "c1", edition = "e1")
        val preset = mutableStateOf(first)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The standings read their colours from the classification provider, as on a page.
            ClassificationColorsProvider.provideClassificationColors(AppTheme.colorsOverrides) {
                ClassificationCompetitionDrawer(true, GridConfig.createDefault(), ModuleHeaderModel("Standings", position = ButtonHeaderPosition.TOP), {}, {}, { _, _, _ -> },
                    viewModel, preset.value, false, null, {}, StandingListDistribution.A_DISTRIBUTION, StandingCardStyle.A)
            }
        }
        // An entry counts as loaded only if it exists and its loading flag is false; a missing
        // entry gives null, which is not equal to false, so it counts as not loaded.
        fun loaded(key: String) = viewModel.uiStates[key]?.loading == false
        // The assertion on the next line repeats the check, so the test fails there if the entry
        // is still missing or loading.
        waitUntil { loaded(first.combine()) }
        assertTrue(loaded(first.combine()))

        // A reload of the page maps the same module anew, with a new random hash in its preset.
        val reloaded = first.copy(randomHash = "reloaded")
        preset.value = reloaded
        waitUntil { loaded(reloaded.combine()) }
        // The keys are the failure message, so a failed run shows which preset keys the model does
        // hold.
        assertTrue(viewModel.uiStates.keys.toString(), loaded(reloaded.combine()))
    }
}
