/*
 * Shows an Option2's name as selector item text, using bodyMedium typography and the secondary
 * text color from getColors(0).
 */
package forms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.form.Option2
import ui.theme.getColors
import ui.theme.getTypography

/**
 * Selector item text
 */
class SelectorTextLambda(
    private val item: Option2
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val bodyMedium = getTypography().bodyMedium
        // The explicit 14.sp overrides the font size that bodyMedium carries.
        Text(
            text = item.name,
            color = getColors(0).text.secondary,
            fontSize = 14.sp,
            style = bodyMedium,
        )
    }
}
