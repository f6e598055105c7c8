package peltavio

import androidx.compose.runtime.Composable
import ui.topappbar.BackTopBar

/**
 * The match page's top bar: a back bar titled with the page name, shown while the page does not
 * open with the football header (which draws its own back button).
 */
@Composable
fun PeltaVioContent(
    viewModel: PeltaVioLayoutViewModel,
    onBackClick: () -> Unit
) {
    if (viewModel.showBackButton.value) {
        BackTopBar(title = viewModel.filterText.value, onBack = onBackClick)
    }
}
