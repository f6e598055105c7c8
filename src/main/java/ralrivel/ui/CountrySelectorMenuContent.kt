/*
 * Builds the body of a dropdown menu from a CountryList, with one DropdownMenuItem for each entry
 * in its data. Each item's click handler passes the entry, the selection callback, the current
 * selection and the shared text and expanded states to OnTicketSelectedAction.
 */
package ralrivel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ralrivel.model.CountryList

internal fun CountrySelectorMenuContent(
    countrySelector: CountryList,
    onCountrySelected: (String, String) -> Unit,
    selectedCountry: String,
    textState: MutableState<String>,
    expandedState: MutableState<Boolean>
): @Composable (ColumnScope.() -> Unit) = {
    countrySelector.data.forEach { selectorItem ->

        val onClick: () -> Unit = remember(
            selectorItem,
            onCountrySelected,
            selectedCountry
        ) {
            OnTicketSelectedAction(
                selectorItem = selectorItem,
                onCountrySelected = onCountrySelected,
                selectedCountry = selectedCountry,
                textState = textState,
                expandedState = expandedState
            )
        }

        DropdownMenuItem(
            text = countryItemContent(selectorItem),
            onClick = onClick
        )
    }
}
