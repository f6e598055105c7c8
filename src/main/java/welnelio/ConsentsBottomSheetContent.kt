/*
 * Draws centered bottom-sheet content: a title and a description read from Android string
 * resources, followed by two full-width buttons. The first button calls openAdsPrivacyAction on
 * the given coroutine scope, passing the sheet state and context. The second calls hideSheetAction
 * with the sheet state. Spacing, typography and colors come from the theme getters on every
 * composition. The button labels come from LocalStrings rather than R.string, so the two text
 * sources are supplied separately.
 */
package welnelio

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun ColumnScope.ConsentsBottomSheetContent(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    context: Context
) {
    val spacings = getSpacings()
    val typography = getTypography()
    val colors = getColors()

    // contentPadding wraps the whole stack. Only the description adds textPadding on top of it,
    // which sets it apart from the title.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacings.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text is resolved through LocalContext on each composition. The context parameter is
        // used only by the first button's action.
        Text(
            text = LocalContext.current.getString(R.string.consents_att_error_adjust_title),
            color = colors.primary,
            textAlign = TextAlign.Center,
            style = typography.title
        )
        Text(
            text = LocalContext.current.getString(R.string.consents_att_error_adjust_desc),
            modifier = Modifier.padding(spacings.textPadding),
            color = colors.primary,
            textAlign = TextAlign.Center,
            style = typography.body
        )
        // The lambda captures coroutineScope, sheetState and context. The action runs on tap, not
        // during composition.
        Button(
            onClick = { coroutineScope.openAdsPrivacyAction(sheetState, context) },
            modifier = Modifier
                .padding(
                    horizontal = spacings.horizontalPadding,
                    vertical = spacings.verticalPadding
                )
                .fillMaxWidth()
                .height(60.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.button.primary,
                contentColor = colors.button.content
            )
        ) {
            // This label is read from the LocalStrings composition local. It therefore follows
            // whatever strings object an ancestor provides, not the Android resources.
            Text(text = LocalStrings.current.consents.reviewAdjustButton)
        }

        // Both buttons share the same padding and the 60.dp height. Only containerColor (secondary
        // here) and the click action differ.
        Button(
            onClick = { coroutineScope.hideSheetAction(sheetState) },
            modifier = Modifier
                .padding(
                    horizontal = spacings.horizontalPadding,
                    vertical = spacings.verticalPadding
                )
                .fillMaxWidth()
                .height(60.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.button.secondary,
                contentColor = colors.button.content
            )
        ) {
            Text(text = LocalStrings.current.consents.cancelButton)
        }
    }
}
