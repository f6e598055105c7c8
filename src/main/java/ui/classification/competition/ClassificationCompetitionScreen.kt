/*
 * Turns a module's configuration into a list distribution and a card style, then passes both to
 * ClassificationCompetitionDrawer along with the module's header, preset, legend flag, empty state
 * and callbacks. The view model defaults to a Hilt-provided instance.
 */
package ui.classification.competition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.params.StandingCardStyle
import app.carousel.params.StandingListDistribution
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import ui.state.ScreenState

@Composable
internal fun ClassificationCompetitionScreen(
    isEnabled: Boolean,
    gridConfig: GridConfig,
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    viewModel: ClassificationCompetitionViewModel = hiltViewModel(),
    onHeaderButtonClick: (PageTarget) -> Unit,
    onEmptyStateClick: () -> Unit,
    onClickTeamStatSingle: (String, String, String) -> Unit,
) {
    module.moduleConfig.let {

        // Keyed on the config value, so a later change to the module's distribution is picked up.
        val distribution by remember(it.distribution) {
            // Matches the config string against each enum key. An unknown or absent key falls back
            // to A_DISTRIBUTION, so a value that matches no key renders as A.
            mutableStateOf(
                StandingListDistribution.values()
                    .firstOrNull { variant -> variant.key == it.distribution }
                    ?: StandingListDistribution.A_DISTRIBUTION
            )
        }

        // Uses the same lookup for the card style. It is rebuilt only when the design value
        // changes, and it defaults to StandingCardStyle.A when no key matches.
        val classificationCompetitionVariant by remember(it.design) {
            mutableStateOf(
                StandingCardStyle.values()
                    .firstOrNull { variant -> variant.key == it.design }
                    ?: StandingCardStyle.A
            )
        }
        // Arguments are positional, so their order must follow the drawer's parameter list.
        // module.state?.empty passes null when the module has no state.
        ClassificationCompetitionDrawer(
            isEnabled, gridConfig, module.moduleHeaderModel, isErrorOrEmptyModule,
            onHeaderButtonClick, onClickTeamStatSingle, viewModel,
            module.preset, module.showLegend, module.state?.empty, onEmptyStateClick, distribution,
            classificationCompetitionVariant
        )
    }

}
