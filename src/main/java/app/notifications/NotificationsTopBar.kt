/*
 * Draws the notifications screen's top app bar, with the given title, a clickable skip label on
 * the right that runs onSkip, and a divider underneath. Colors come from TopBarColor and AppTheme.
 * The skip handler is wrapped in a SkipCallback remembered per onSkip, so recompositions reuse the
 * same instance until a different onSkip is passed.
 */
package app.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.topbar.TopBarColor
import ui.theme.AppTheme
import com.weldaria.maker.common.R

class NotificationsTopBar(
    private val title: String,
    private val onSkip: () -> Unit,
) {

    /**
     * The opt-in is required because TopAppBar is an experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column {
            // Each !! on a TopBarColor value throws a NullPointerException during composition if
            // that text, background or border color is null.
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        color = TopBarColor.colors.textColor!!,
                        style = AppTheme.typography.title40,
                    )
                },
                actions = {
                    Text(
                        text = stringResource(R.string.skip),
                        modifier = Modifier
                            .padding(end = AppTheme.spacings.medium)
                            .clickable(onClick = remember(onSkip) { SkipCallback(onSkip) }),
                        color = AppTheme.colors.text.accent,
                        style = AppTheme.typography.button10,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = TopBarColor.colors.backgroundColor!!,
                    titleContentColor = TopBarColor.colors.textColor!!,
                ),
            )
            HorizontalDivider(color = TopBarColor.colors.borderBottomColor!!)
        }
    }
}
