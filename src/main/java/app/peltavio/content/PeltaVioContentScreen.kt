package app.peltavio.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import analytics.AnalyticsTracker
import app.carousel.state.GridConfig
import app.config.Config
import app.rugby.RugbyMatch
import ui.state.ScreenState

@Composable
fun RenderContentScreen(
    telemetry: AnalyticsTracker,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    rugbyMatch: RugbyMatch?,
    config: Config,
    gridConfig: GridConfig,
    source: String,
    initialTab: String,
    resLogoIsotype: Color? = null,
    resLogoIsotypeMono: Color? = null,
    onPlayerClick: (String) -> Unit,
    resLogoWordmark: Color? = null,
    onSetLanguage: () -> Unit,
) {
    // The arguments are positional and follow ShowPeltaVioContent's order, not this function's.
    // Several callbacks share the type () -> Unit, so reordering either side would swap them
    // without a compile error.
    ShowPeltaVioContent(
        source,
        initialTab,
        gridConfig,
        config,
        resLogoIsotype,
        resLogoIsotypeMono,
        resLogoWordmark,
        onAllCompetitionsClick,
        onClickRelatedContent,
        onLoginClick,
        onRegisterClick,
        onPlayerClick,
        onSetLanguage,
        rugbyMatch
    )
}
