/*
 * Renders the player search field and ties its keyboard focus to the view model's filters-open
 * flag. A LaunchedEffect keyed on isFiltersOpen() reruns whenever that flag changes. When the flag
 * is true it asks the shared FocusRequester for focus, and when it is false it calls freeFocus.
 * The field's text lives in viewModel.searchText, and every edit, including the clear icon's empty
 * string, goes through updateSearchText. The keyboard's Search action writes false into
 * filtersOpen.
 */
package ui.belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import ads.AppColors
import unnamed.ColorHelper

/**
 * Barra de búsqueda de jugadores de la competición.
 */
@Composable
fun BelvoTixSearchBar(viewModel: BelvoTixViewModel) {
    // The same requester is passed to the text field's focusRequester modifier below, which lets
    // the effect move focus to that field.
    val focusRequester = FocusRequester()

    // Forzar el foco cuando se abre la búsqueda.
    LaunchedEffect(viewModel.isFiltersOpen()) {
        // The effect is keyed on this boolean, so the block runs on first composition and again
        // only when the value flips. For example, a change from false to true runs requestFocus
        // once, not on every recomposition.
        if (viewModel.isFiltersOpen()) {
            focusRequester.requestFocus()
        } else {
            focusRequester.freeFocus()
        }
    }

    // Contenedor de la barra de búsqueda.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getColors().background().primary()),
        verticalArrangement = Arrangement.Top,

    ) {

        // The field is controlled: it shows searchText.value and keeps no copy of its own, so a
        // typed character appears only once updateSearchText writes it back. The 1.dp border is
        // transparent, so only the field's own focused and unfocused border colours are visible.
        // maxLines = 1 with ImeAction.Search gives a Search key that fires onSearch.
        OutlinedTextField(
            value = viewModel.searchText.value,
            onValueChange = { viewModel.updateSearchText(it) },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .border(1.dp, Color.Transparent, RoundedCornerShape(getObjectStyle().corners.medium()))
                .focusRequester(focusRequester),
            placeholder = { Text(text = "Search player", color = getColors().text().primary()) },
            leadingIcon = {
                Icon(
                    painter = painterResource(IconUtils.getIconResourceId("search", getObjectStyle().iconTheme)),
                    contentDescription = "buscar",
                )
            },
            trailingIcon = {
                Icon(
                    painter = painterResource(IconUtils.getIconResourceId("close", getObjectStyle().iconTheme)),
                    contentDescription = "clear_search",
                    modifier = Modifier
                        .clickable { viewModel.updateSearchText("") },
                    tint= getColors().icon().secondary()
                )
            },
            textStyle = getTypography().body,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ColorHelper.textColor(),
                unfocusedBorderColor = getColors().border().primary(),
                cursorColor = AppColors.textColor(),
                focusedLabelColor = ColorHelper.textColor(),
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = { viewModel.filtersOpen.value = false }
            ),
            maxLines = 1
        )

    }
}
