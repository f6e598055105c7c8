/*
 * Pairs a button label with its colour. Content is a RowScope extension, so it is called only
 * inside a row's content lambda.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class GenericAlertDialogButtonContent(
    val text: String,
    val color: Color,
) {
    @Composable
    fun RowScope.Content() {
        Text(text = text, color = color)
    }
}
