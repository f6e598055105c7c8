/*
 * Fills a form button's content with a padded progress indicator while isEditable is true, and
 * otherwise with the form info's textButton in the submit text color.
 */
package forms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.DataModule
import app.ui.components.ProgressBarModule
import ui.form.LocalFormColors

@Composable
fun FormInfoTextContent(isEditable: Boolean, formInfo: DataModule) {
    if (isEditable) {
        Box(
            modifier = Modifier.padding(20.dp)
        ) {
            ProgressBarModule()
        }
    } else {
        // submitTextColor is force-unwrapped, so a theme without it throws here.
        Text(
            text = formInfo.textButton,
            color = LocalFormColors.current.submitTextColor!!
        )
    }
}
