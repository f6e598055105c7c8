/*
 * Wraps Material 3's OutlinedTextField as a full-width, single-line input with a fixed height,
 * shape and set of colors, so callers only supply the text, placeholder, keyboard setup and error
 * message. The field keeps no state of its own. The caller owns textValue and must pass each value
 * from onValueChange back in, or typed characters will not appear. errorMessage only switches the
 * error styling; the message text itself is not rendered here.
 */
package ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ui.theme.Theme

/**
 * Keyboard type, keyboard actions, IME action and errorMessage have no defaults, so every call
 * must pass them; a null errorMessage means no error.
 */
@Composable
fun CustomOutlinedTextField(
    modifier: Modifier = Modifier,
    textValue: String,
    textPlaceholder: String,
    onValueChange: (String) -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardType: KeyboardType,
    keyboardActions: KeyboardActions,
    imeAction: ImeAction,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    errorMessage: String?
) {
    // singleLine and maxLines = 1 together keep input on one line to fit the fixed 52.dp height.
    // The container color is the same when focused, unfocused and in error, so only the border
    // color changes when errorMessage is set.
    OutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        value = textValue,
        onValueChange = { newValue -> onValueChange(newValue) },
        textStyle = Theme.typography.formInput,
        placeholder = {
            Text(
                text = textPlaceholder,
                color = Color(0x99C9C5CE),
                style = Theme.typography.formPlaceholder
            )
        },
        trailingIcon = trailingIcon,
        singleLine = true,
        maxLines = 1,
        // The field is shown in its error state whenever an error message is present
        isError = errorMessage != null,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            capitalization = capitalization,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        shape = RoundedCornerShape(2.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color(0xFFF2F0F4),
            focusedContainerColor = Color(0xFF2B1640),
            unfocusedContainerColor = Color(0xFF2B1640),
            errorContainerColor = Color(0xFF2B1640),
            cursorColor = Color(0xFFF2F0F4),
            focusedBorderColor = Color(0xFFC9C5CE),
            unfocusedBorderColor = Color(0xFF3E2A51),
            errorBorderColor = Color(0xFFB94A48),
        ),
    )
}
