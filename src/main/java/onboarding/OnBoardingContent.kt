/*
 * Draws the onboarding header: a top app bar whose title follows a shared mutable string, a skip
 * action on the right, and a thin divider below it. Tapping skip asks the view model to hide
 * onboarding. The back callback is passed to that request as its completion, so the view model
 * decides when navigation happens.
 */
package onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.topbar.LocalModuleTopBarColors
import app.theme.topbar.getColors
import ui.theme.AppTheme.LocalTypography
import ui.theme.getColors as getThemeColors
import ui.theme.getSpacings
import ui.theme.getTypography
import com.weldaria.maker.common.R

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun OnBoardingContent(
    titleState: MutableState<String>,
    viewModel: OnBoardingViewModel,
    onBack: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Bar colors come from the module top-bar theme, and the !! calls throw if that theme
        // leaves the background or text color null.
        val configuration =
            TopAppBarDefaults.topAppBarColors(
                containerColor = getColors().backgroundColor!!,
                titleContentColor = getColors().textColor!!,
            )
        // The title reads titleState.value during composition, so writing a new string to that
        // state recomposes the title. Long titles are cut to one ellipsized line.
        TopAppBar(
            title = { Text(text = titleState.value, color = LocalModuleTopBarColors.current.textColor!!, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = LocalTypography.current.title40) },
            actions = {
                Text(
                    text = stringResource(R.string.skip),
                    modifier = Modifier.padding(end = getSpacings().horizontalPadding).clickable {
                        viewModel.hideOnboarding {
                            onBack()
                        }
                    },
                    color = getThemeColors().button().textColor(),
                    style = getTypography().button10,
                )
            },
            colors = configuration,
        )
        // The divider uses the top-bar theme's bottom border color and also throws if that color
        // is unset.
        Divider(
            thickness = 1.dp,
            color = getColors().borderBottomColor!!,
        )
    }
}
