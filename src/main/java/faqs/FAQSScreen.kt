/*
 * Renders a venue's FAQ list under a title, paging in more entries through the view model. On
 * first composition it requests the first page; the "see more" button makes the same call for each
 * later page. Every value read here is the view model's Compose state, so each load or failure
 * recomposes this screen. The parent hears through the callback: Ready after a failed load, Idle
 * whenever the list is empty.
 */
package faqs

import ui.theme.AppTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.FAQSDrawer
import app.ui.components.GenericButton
import com.weldaria.maker.common.R
import ui.state.ScreenState
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun FAQScreen(
    stadiumId: String,
    viewModel: FAQScreenViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (state: ScreenState) -> Unit,
) {
    // A constant key starts this effect once when the screen enters composition, not again on
    // recomposition; that first call requests page 1.
    LaunchedEffect(key1 = null) {
        viewModel.getFAQS(stadiumId)
    }

    // Checked during composition, so the callback runs on every recomposition while errorState is
    // true; its initial null does not match.
    if (viewModel.errorState.value == true) {
        isErrorOrEmptyModule.invoke(ScreenState.Ready)
    }

    if (viewModel.currentState().faqs.isNotEmpty()) {
        Text(
            text = stringResource(id = R.string.frequent_questions),
            modifier = Modifier.padding(
                horizontal = getSpacings().size60,
                vertical = getSpacings().small,
            ),
            style = getTypography().sectionTitle,
            color = AppTheme.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            viewModel.currentState().faqs.forEach {
                FAQSDrawer(
                    question = it.question,
                    answer = it.answer
                )
            }
            // Shown below the loaded entries while a later page loads; during the first load the
            // list is still empty, so the else branch runs instead.
            if (viewModel.currentState().loading) {
                CircularProgressIndicator()
            }
            // The threshold rises by 5 for each page shown. With total 12 and 2 pages shown, 12 >
            // 10 and the button shows; at 3 pages, 12 > 15 fails and it hides.
            if (viewModel.currentState().total > (viewModel.currentState().pageShown * 5)) {
                // Each tap requests the next page, which the view model appends to the current
                // list.
                GenericButton(
                    onClick = {
                        viewModel.getFAQS(stadiumId)
                    },
                    shape = RoundedCornerShape(getObjectStyle().corners.radius()),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = getColors().button().container
                    ),
                    content = {
                        Text(
                            text = stringResource(R.string.see_more),
                            style = getTypography().button,
                            color = getColors().button().onMain,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                )
            }
        }
    } else {
        // Also reached before the first page arrives, since faqs starts empty.
        isErrorOrEmptyModule.invoke(ScreenState.Idle)
    }
}
