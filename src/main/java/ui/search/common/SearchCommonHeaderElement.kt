/*
 * Draws the header for a search section inside a full-width column with 24dp of bottom padding.
 * The column holds a 48dp row with the title and an optional "see all" button, then an optional
 * line showing the result count. The button runs the caller's onClickSeeAll and draws its label
 * with the shared lambda from SearchCommonSingletons.
 */
package ui.search.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.GenericButton
import com.weldaria.maker.common.R
import ui.theme.getTypography
import ui.theme.getColors
import unnamed.ColorHelper

/**
 * Passing -1 as count hides the result-count line, while any other value, including zero, is
 * shown.
 */
@Composable
fun DisplaySearchCommonHeaderElement(
    title: String,
    count: Int,
    showSeeAll: Boolean = true,
    onClickSeeAll: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f against the button's 0.4f gives the title about 71% of the row width and
            // the button about 29%, and without the button the title fills the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = ColorHelper.titleColor(),
                style = getTypography().titleMedium
            )
            if (showSeeAll) {
                val customButtonColors = ButtonDefaults.buttonColors(
                    containerColor = getColors().button().container(),
                    contentColor = getColors().button().content()
                )

                GenericButton(
                    onClick = onClickSeeAll,
                    modifier = Modifier
                        .weight(0.4f)
                        .height(48.dp),
                    colors = customButtonColors,
                    content = SearchCommonSingletons.seeAllLambda
                )
            }
        }

        if (count != -1) {
            // The singular string is used only when count is exactly 1, so 1 gives "1 " plus
            // search_result, while 0 or 5 use search_results.
            val showText =
                count.toString() + " " + if (count == 1) stringResource(R.string.search_result) else stringResource(
                    R.string.search_results
                )

            Text(
                text = showText,
                color = ColorHelper.textColor(),
                style = getTypography().bodySmall
            )
        }
    }
}
