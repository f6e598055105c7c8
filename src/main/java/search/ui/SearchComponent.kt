/*
 * Draws a single-line search text field with a validation message under it, and hands the entered
 * text to a callback on submit. Each edit goes to the view model's validate and is stored in a
 * remembered TextFieldValue. The collected validation state drives both the field's error look and
 * the message text. The keyboard's search action and the clear button read that same remembered
 * state, and clearing empties it and revalidates with an empty string. On first composition the
 * field takes focus only when it starts empty.
 */
package search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.search2.SearchViewModel
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import unnamed.ColorHelper

@Composable
fun SearchElement(query:String?, viewModel: SearchViewModel = hiltViewModel(), onClickSearch: (String) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Seeded from query only once, because remember has no key; a later change to the query
    // argument does not reset the text.
    val strText = remember { mutableStateOf(TextFieldValue(query ?: "")) }
    val focusRequester = remember { FocusRequester() }
    // Collection is lifecycle-aware, so validation updates arrive only while the lifecycle is at
    // least started.
    val validationResult by viewModel.validation.collectAsStateWithLifecycle()
    val leadingIcon = SearchComponentSingletons.searchIconLambda
    val trailingIcon = SearchComponentSingletons.clearIconLambda

    val colors = OutlinedTextFieldDefaults.colors(focusedTextColor = getColors().textColor, unfocusedTextColor = getColors().textColor, errorTextColor = getColors().error().strong(), cursorColor = getColors().primary().main(), errorCursorColor = getColors().error().strong(), focusedBorderColor = getColors().primary().main(), unfocusedBorderColor = getColors().neutral().muted(), errorBorderColor = getColors().error().strong())
    val keyboardActions = KeyboardActions(onSearch = {
        if (validationResult.errorId == null) {
            if (strText.value.text.isNotEmpty()) {
                keyboardController?.hide()
                onClickSearch(strText.value.text)
            }
        }
    })
    val shape = RoundedCornerShape(getObjectStyle().corners.medium)
    Column(verticalArrangement = Arrangement.Center) {
        // Validates the new text before storing it, so the error state follows each keystroke.
        OutlinedTextField(value = strText.value, onValueChange = {
            viewModel.validate(it.text)
            strText.value = it
        }, modifier = Modifier.focusRequester(focusRequester), textStyle = getTypography().inputText, leadingIcon = leadingIcon, trailingIcon = {
            if (strText.value.text.isNotEmpty()) {
                // The clear button appears only while there is text to clear, and it gets a new
                // ClearSearchAction on each composition.
                IconButton(onClick = ClearSearchAction(strText, viewModel), content = trailingIcon)
            }
        }, isError = validationResult.errorId != null, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search), keyboardActions = keyboardActions, singleLine = true, shape = shape, colors = colors)
        if (validationResult.errorId != null) {
            // Shows the view model's error string resource under the field.
            Text(text = stringResource(id = validationResult.errorId!!), modifier = Modifier.padding(top = 4.dp), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.titleMedium)
        }
    }
    // Keyed on Unit, this runs once when the element enters composition and not on later text
    // changes.
    LaunchedEffect (Unit) {
        if (strText.value.text.isEmpty()) {
            focusRequester.requestFocus()
        }
    }
}
