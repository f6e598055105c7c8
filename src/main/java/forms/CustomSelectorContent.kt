/*
 * Draws a read-only dropdown selector inside an exposed dropdown menu box: a text field shows the
 * current choice and anchors a menu that lists the items. The choice lives in the shared snapshot
 * map, which holds one id-to-name entry after any click. expandedState is shared with the
 * enclosing box. This code closes the menu on a dismiss or on a pick. Each pick is passed to
 * onSelect together with the index, the chosen id, FieldType.SELECT, the selector configuration,
 * the enabled flag and the wrapper.
 */
package forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.carousel.state.Preset
import app.form.Configuration as Configuration2
import app.form.Option as Option2
import forms2.FieldType
import ui.form.formColors
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

/**
 * selections, focusRequester and expandedState are shared state holders, so writes made here are
 * seen by every other reader, such as the enclosing menu box.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class CustomSelectorContent(
    private val selections: SnapshotStateMap<String, String>,
    private val label: String,
    private val focusRequester: MutableState<FocusRequester>,
    private val onSelect: (Int, String, String?, FieldType, Configuration2, Boolean, Preset) -> Unit,
    private val index: Int,
    private val enabled: Boolean,
    private val wrapper: Preset,
    private val expandedState: MutableState<Boolean>,
    private val items: List<Option2>,
    private val selectorType: Configuration2
) {
    /**
     * Must run inside an exposed dropdown menu box, because menuAnchor and ExposedDropdownMenu are
     * reached only through that box's scope.
     */
    @Composable
    fun invoke(boxScope: ExposedDropdownMenuBoxScope) {
        // Shows the selected option's label, or the placeholder label while nothing is selected
        val textField =
            if (selections.isNotEmpty()) selections.values.first() else label;

        // The container uses the same input background whether focused or not, so focus changes
        // only the border and text colours.
        val colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = formColors.inputBorderEditingColor!!,
            unfocusedBorderColor = formColors.inputBorderNotEditingColor!!,
            focusedContainerColor = formColors.inputBackgroundColor!!,
            unfocusedContainerColor = formColors.inputBackgroundColor!!,
            focusedTextColor = formColors.inputValueColor!!
        )
        val shape = RoundedCornerShape(getObjectStyle().shapes.medium())

        // The field is read-only and its change handler is empty. Its value changes only when a
        // menu click rewrites selections and triggers a recompose.
        OutlinedTextField(
            value = textField,
            readOnly = true,
            onValueChange = {},
            textStyle = getTypography().formInput,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
            },
            modifier = with(boxScope) {
                // menuAnchor marks this field as the point the menu opens from. fillMaxWidth is
                // added after the scoped chain.
                Modifier
                    .focusRequester(focusRequester.value)
                    .height(52.dp)
                    .menuAnchor()
            }.fillMaxWidth(),
            enabled = enabled,
            shape = shape,
            colors = colors
        )

        // Visibility follows expandedState. A dismiss, such as a tap outside the menu, only closes
        // it and leaves the current selection as it was.
        boxScope.ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false },
            modifier = Modifier.background(getColors().background().surface),
        ) {
            // Clearing the map before writing keeps a single entry, so keys.first() is the picked
            // id. For example, choosing id "b" after "a" leaves only "b" and reports "b".
            items.forEach { line ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = line.name,
                        )
                    }, onClick = {
                        selections.clear()
                        selections[line.id] = line.name
                        expandedState.value = false
                        onSelect(index, selections.keys.first(), null, FieldType.SELECT, selectorType, enabled, wrapper)
                    }
                )
            }

        }
    }
}
