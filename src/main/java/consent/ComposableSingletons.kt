/*
 * Builds the consents screen's top bar from three nested composable lambdas held in one object.
 * The title lambda draws the consents string. The top-bar lambda puts that title in a TopAppBar
 * above a divider. colorsLambda passes that bar to MakerTopBar.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package consent

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.topbar.MakerTopBar
import app.theme.topbar.getColors
import com.weldaria.maker.common.R
import ui.theme.AppTheme

/**
 * Composable lambdas of the consents screen, kept as single instances so they are not allocated again
 * each time the composable is used.
 */
object ComposableSingletons {
    /**
     * Each getColors() value is force-unwrapped with !!, so a null color throws during
     * composition.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.consents),
            color = getColors().textColor!!,
            style = AppTheme.LocalTypography.current.title40,
        )
    }
    val topBarLambda: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top) {
            // Container and title colors come from the same getColors() lookup as the title text.
            TopAppBar(
                title = titleLambda,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = getColors().backgroundColor!!,
                    titleContentColor = getColors().textColor!!,
                ),
            )
            // The Column stacks from the top, so the divider sits directly under the bar.
            HorizontalDivider(color = getColors().borderBottomColor!!)
        }
    }
    /**
     * The current LocalColorsOverrides value is read at composition time and passed to MakerTopBar
     * with the bar.
     */
    val colorsLambda: @Composable () -> Unit = {
        MakerTopBar(
            AppTheme.LocalColorsOverrides.current,
            topBarLambda,
        )
    }
}
