package rugby.peltavio.layout

import androidx.lifecycle.viewModelScope
import app.either.Either
import app.rugby.RugbyMatch
import kotlinx.coroutines.launch

class PeltaVioReloadAction(
    private val viewModel: RugbyPeltaVioLayoutViewModel
) : () -> Unit {

    /**
     * Hides the header and resets state, then repeats the screen's first-run steps: launch the
     * layout request and load the match.
     */
    override fun invoke() {
        viewModel.isHeaderVisible.value = false
        viewModel.reset()
        viewModel.viewModelScope.launch {
            GetLayoutsCoroutine(viewModel, null).invoke()
        }
        viewModel.getMatch()
    }
}
