/*
 * Shows a modal bottom sheet with a title and one radio row per option, marking each row whose
 * text equals selectedText. Tapping a row or its radio button passes that option's index to
 * onSelect; the sheet keeps no selection state and does not hide itself, so the caller must update
 * selectedText and remove the sheet.
 */
package bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * A bottom sheet that lists options under a title, the selected one marked. Choosing an option
 * reports its index; dismissing the sheet reports false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListModalBottomSheet(
    title: String,
    options: List<String>,
    selectedText: String,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: (Boolean) -> Unit,
    onSelect: (Int) -> Unit,
) {
    // Every dismiss request (swipe down, scrim tap or back) calls onDismiss with false; no path
    // here passes true.
    ModalBottomSheet(onDismissRequest = { onDismiss(false) }, sheetState = sheetState) {
        Column(modifier = Modifier.padding(getSpacings().medium)) {
            Text(text = title, color = getColors().text.primary, style = getTypography().title40)
            options.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(index) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Matching is by text, so duplicate option strings are all marked together,
                    // and if no option equals selectedText no row is marked.
                    RadioButton(selected = option == selectedText, onClick = { onSelect(index) })
                    Text(text = option, color = getColors().text.primary, style = getTypography().body)
                }
            }
        }
    }
}
