/*
 * Shows a modal bottom sheet that lists languages from the view model, with a cancel row under the
 * list. A successful languages result is copied into a remembered snapshot list. That list is
 * handed, with the view model, coroutine scope, nav controller and context, to
 * LanguagesLazyListContent, which fills the LazyColumn. A Left result, or a null Right value,
 * leaves the list as it was. Whether the sheet is shown is decided by the caller: a dismiss
 * gesture and the cancel row both just call openBottomSheet(false).
 */
package app.ui.more

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.either.Either
import app.football.model.Language
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@SuppressLint("MutableCollectionMutableState")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguagesModalBottomSheet(
    viewModel: MoreViewModel,
    navController: NavController,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit
) {

    // Snapshot list that survives recomposition, and each change to it recomposes the rows. The
    // same instance is passed down to the list content, so index-based lookups elsewhere see what
    // is shown here.
    val languages = remember { mutableStateListOf<Language>() }
    val state = rememberLazyListState()

    // Reading through the delegate subscribes this composable, so each new UiStateLanguages
    // triggers a recomposition and the when below runs again.
    val languagesState: MoreViewModel.UiStateLanguages by viewModel.languagesState
    when (val result = languagesState.languages) {
        is Either.Right -> {
            // A null Right value is skipped, so the current rows stay on screen.
            result.value?.let {
                // Clearing before adding stops each reload from appending the same
                // languages again.
                LaunchedEffect(it) {
                    // Keyed on the list value, so the effect reruns only when a different list
                    // arrives, not on every recomposition.
                    languages.clear()
                    languages.addAll(it)
                }
            }
        }

        is Either.Left -> {}
    }

    // Scope bound to this composition, so its coroutines are cancelled once the sheet leaves
    // composition. It serves the cancel row and is passed to the list content.
    val scope = rememberCoroutineScope()
    // LocalContext can only be read during composition, so it is captured here and passed down for
    // the language change.
    val context = LocalContext.current


    // The sheet calls onDismissRequest on a swipe down or a scrim tap, but it only disappears when
    // the caller stops composing it.
    ModalBottomSheet(onDismissRequest = {
        openBottomSheet(false)
    }, shape = RoundedCornerShape(
        topStart = getObjectStyle().cornerRadius.bottomSheet, topEnd = getObjectStyle().cornerRadius.bottomSheet,
        bottomEnd = 0.dp, bottomStart = 0.dp
    ), scrimColor = getColors().overlay.scrim, containerColor = getColors().background.sheet
    )
    {
        // Bottom padding equal to the system bar inset keeps the cancel row clear of the
        // navigation bar.
        Box(
            Modifier.padding(
                bottom =
                WindowInsets.systemBars.asPaddingValues()
                    .calculateBottomPadding()
            )
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(getSpacings().sheetPadding),
            ) {
                // Adds horizontal padding on top of the Column's own sheetPadding, so the rows sit
                // further in than the divider.
                LazyColumn(
                    state = state, contentPadding = PaddingValues(
                        horizontal = getSpacings().sheetPadding
                    )
                ) {
                    // The returned value is invoked with this LazyListScope so that it can emit
                    // the language rows into this LazyColumn.
                    LanguagesLazyListContent(
                        languages = languages,
                        viewModel = viewModel,
                        scope = scope,
                        navController = navController,
                        context = context
                    ).invoke(this)
                }
                HorizontalDivider(thickness = 1.dp, color = getColors().border.divider)
                // Making the full-width box clickable lets the whole row act as cancel, not just
                // the text.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        scope.launch { openBottomSheet(false) }
                    })) {
                    Text(
                        text = stringResource(R.string.cancel),
                        modifier = Modifier.padding(getSpacings().buttonPadding),
                        style = getTypography().button, color = getColors().text.action
                    )
                }
            }
        }
    }
}
