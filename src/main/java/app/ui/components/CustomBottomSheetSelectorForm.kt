/*
 * Exposes the selector sheet as a member function of an object and forwards every argument,
 * unchanged, to the CustomBottomSheetSelector call.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.football.model.BottomSheetSelectorItem

/** The selector sheet in the named form the comparator page calls it (CustomBottomSheetSelector.showSelector). */
object CustomBottomSheetSelector {
    /**
     * The arguments go through by position, so their order must match CustomBottomSheetSelector's
     * parameters. Swapping two of the same type, such as message and buttonText, would still
     * compile but would show the wrong text.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showSelector(
        items: List<BottomSheetSelectorItem>,
        title: String,
        message: String?,
        showDescriptionAndDivider: Boolean,
        buttonText: String?,
        selectedItemId: String,
        visible: Boolean,
        state: SheetState,
        onVisibilityChanged: (Boolean) -> Unit,
        onCompetitionSelected: (String) -> Unit,
    ) = CustomBottomSheetSelector(
        items, title, message, showDescriptionAndDivider, buttonText, selectedItemId, visible, state,
        onVisibilityChanged, onCompetitionSelected,
    )
}
