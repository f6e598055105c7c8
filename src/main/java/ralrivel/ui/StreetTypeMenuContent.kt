/*
 * Builds the body of the dropdown menu used to pick a street type. It adds one DropdownMenuItem
 * for each entry in streetTypes.data and shows that entry as the item text. Each item's click
 * handler is a TicketSelectAction built from the entry, the callback and the current selection.
 * The handler also gets the two shared MutableStates that hold the field text and whether the menu
 * is expanded.
 */
package ralrivel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ralrivel.model.StreetTypeList

class StreetTypeMenuContent(
        private val streetTypeText: MutableState<String>,
        private val menuExpanded : MutableState<Boolean>,
        private val streetTypes: StreetTypeList,
        private val selectedStreetType: String,
        private val onStreetTypeSelected: (String, String) -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        streetTypes.data.forEach { streetType ->
            DropdownMenuItem(text = ConsentsList(
                text = streetType,
            ),
                    onClick = remember(
                            streetType, onStreetTypeSelected, selectedStreetType
                    ) {
                        // remember keyed on the entry, the callback and the selection keeps the
                        // same handler across recompositions and rebuilds it only when one of
                        // those three changes.
                        TicketSelectAction(
                                streetType,
                                onStreetTypeSelected,
                                selectedStreetType,
                                streetTypeText,
                                menuExpanded,
                        )
                    })
        }
    }
}
