/*
 * Holds two composable slots for a hidden-content modal, a button label and a text field
 * placeholder, both styled from the theme.
 */
package app.ui.utils

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.colors
import ui.theme.getColors
import ui.theme.typography

/**
 * Stored as a value rather than a function, so it can be passed directly as slot content.
 */
val hiddenModalButtonLambda: @Composable (() -> Unit) = {
    Text(
        text = stringResource(id = R.string.hidden_modal_button),
        style = typography.button10,
        color = colors.palette.color
    )
}

/**
 * The placeholder gets its secondary text color through getColors(), while the button above reads
 * the colors property.
 */
val hiddenModalTextFieldLambda: @Composable (() -> Unit) = {
    Text(
        text = stringResource(id = R.string.hidden_modal_textfield_placeholder),
        style = typography.formInput,
        color = getColors().text.secondary
    )
}
