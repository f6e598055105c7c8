/*
 * Shows a padded progress indicator while isEditable is true, and otherwise the given label in the
 * submit text color.
 */
package forms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ProgressBarModule
import ui.form.LocalFormColors

@Composable
fun FormLabelContent(isEditable: Boolean, label: String) {
    if (isEditable) {
        Box(
            modifier = Modifier.padding(20.dp)
        ) {
            ProgressBarModule()
        }
    } else {
        // This throws if LocalFormColors has no submitTextColor.
        Text(
            text = label,
            color = LocalFormColors.current.submitTextColor!!
        )
    }
}
