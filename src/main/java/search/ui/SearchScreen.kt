package search.ui

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import ui.colors.search.ProvideSearchColors
import ui.theme.AppTheme

@Composable
fun SearchScreen(
    telemetry: AnalyticsTracker,
    onClickCancel: () -> Unit,
    onElementClick: (Any) -> Unit

) {
    // The search state is remembered, so it survives recomposition of this screen.
    // The colour overrides from AppTheme apply to everything inside SearchDrawer.
    ProvideSearchColors(AppTheme.colorsOverrides) {
        SearchDrawer(
            telemetry = telemetry,
            onClickCancel = onClickCancel,
            onElementClick = onElementClick
        )
    }
}
