/*
 * Composable callable that renders a StickyHeader for a match. Because visibleState.value is read
 * during composition, the header recomposes when that state changes. The config comes from the
 * view model's session.
 */
package peltavio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.config.Config
import app.match.Match

class PeltaVioContentLambda(
    private val visibleState: MutableState<Boolean>,
    private val viewModel: PeltaVioLayoutViewModel,
    private val listener: Match?,
    private val onAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        var config: Config = viewModel.session.config
        // The listener is a precondition here: the !! assertion throws if it is null.
        StickyHeader(
            match = listener!!,
            showStickyHeader = visibleState.value,
            config = config,
            imageHeroFootball = config.imageHeroFootball,
            onAction,
        )
    }
}
