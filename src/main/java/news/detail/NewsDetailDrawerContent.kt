/*
 * Wraps the reactions panel as a composable callable that shows ReactionsContent for the reactions
 * view model's selected type, with news selection enabled.
 */
package news.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reactions.ReactionsContent
import app.reactions.ReactionsViewModel

class NewsDetailDrawerContent(private val reactionsViewModel: ReactionsViewModel) {

    @Composable
    operator fun invoke() {
        // This is read each time invoke runs in composition.
        val selectedType: String = reactionsViewModel.getSelectedType()
        ReactionsContent(
            Modifier,
            10,
            selectedType = selectedType,
            canSelectNews = true
        )
    }
}
