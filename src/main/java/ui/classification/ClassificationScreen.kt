/*
 * Converts a module's config strings for distribution and card design into enums, falling back to
 * defaults. It then hands them, together with the module's header model, preset and legend flag,
 * to ClassificationDrawer. The view model comes from Hilt unless a caller passes one.
 */
package ui.classification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import standing.StandingCardStyle
import standing.StandingListDistribution
import ui.state.ScreenState

@Composable
fun ClassificationScreen(
    enabled: Boolean,
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    viewModel: ClassificationViewModel = hiltViewModel(),
    onHeaderButtonClick: (PageTarget) -> Unit,
    onClickTeamStatSingle: (String, String, String) -> Unit
) {
    val moduleConfig = module.moduleConfig
    // The match is case-sensitive (ignoreCase = false). A missing or unknown key falls back to
    // A_DISTRIBUTION. Keyed on the config value, so a later change to moduleConfig is picked up.
    val distribution = remember(moduleConfig.distribution) {
      mutableStateOf(moduleConfig.distribution?.let { dist ->
          StandingListDistribution.values().firstOrNull { it.key.equals(dist, false)}
      } ?: StandingListDistribution.A_DISTRIBUTION)
    }

    // Uses the same case-sensitive key match as the distribution. A null or unrecognised design
    // falls back to StandingCardStyle.A, and keying on moduleConfig.design picks up later changes.
    val design = remember(moduleConfig.design) {
        mutableStateOf(moduleConfig.design?.let { dist ->
            StandingCardStyle.values().firstOrNull { it.key.equals(dist, false)}
        } ?: StandingCardStyle.A)
    }

    // The resolved enums are passed as plain values, so when remember recomputes them the drawer
    // recomposes with the new layout or style.
    ClassificationDrawer(
        enabled = enabled,
        headerModel = module.moduleHeaderModel,
        onHeaderButtonClick = onHeaderButtonClick,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onClickTeamStatSingle = onClickTeamStatSingle,
        viewModel = viewModel,
        preset = module.preset,
        showLegend = module.showLegend,
        gridConfig = gridConfig,
        classificationDistribution = distribution.value,
        classificationVariant = design.value
    )

}
