/*
 * Fills a dropdown menu with one item per country, each showing the country name. Each item's
 * click is a DropdownItemClick that shares the same options map, callback, selected key and
 * expanded state.
 */
package editprofile

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.model.CountriesInfo

@Composable
fun ColumnScope.DropdownMenuContent(
    countries: CountriesInfo,
    options: SnapshotStateMap<String, String>,
    onSelected: (String, String) -> Unit,
    selectedKey: String,
    expanded: MutableState<Boolean>
) {
    // An empty country list gives an empty menu.
    for (country in countries.countries) {
        DropdownMenuItem(
            text = { Text(country.name) },
            onClick = DropdownItemClick(
                options = options,
                country = country,
                onSelected = onSelected,
                selectedKey = selectedKey,
                expanded = expanded
            )
        )
    }
}
