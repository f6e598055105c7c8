/*
 * Renders the full-list button's label from the shared expanded flag: the view text while
 * collapsed, the hide text once expanded. Reading the state inside this composable makes the label
 * recompose whenever the flag flips.
 */
package football.ui.top10

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.AppTheme

internal class ViewFullListLabel(
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val text =
            if (!expanded.value) stringResource(R.string.view_full_list) else stringResource(R.string.hide_full_list)
        Text(
            text = text,
            color = AppTheme.colors.button().content(),
            style = AppTheme.typography.button,
        )
    }
}
