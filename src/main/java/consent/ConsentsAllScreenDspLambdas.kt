/*
 * Builds the consents screen's top bar as composable lambdas. The title lambda is passed as the
 * title of a TopAppBar, which is stacked above a divider. The colors lambda hands the current
 * AppTheme color overrides and that bar lambda to MakerTopBar. Every color read is forced non-null
 * with !!, so a missing color throws during composition.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.topbar.LocalModuleTopBarColors
import app.theme.topbar.MakerTopBar
import app.theme.topbar.getColors
import com.weldaria.maker.common.R
import ui.theme.AppTheme

object ConsentsAllScreenDspLambdas {

    /**
     * The title takes its color from LocalModuleTopBarColors rather than getColors(), and takes
     * its style from the theme's title40.
     */
    val consentsTitleLambda: @Composable () -> Unit = {
        val stringResource = stringResource(R.string.consents)
        val textStyles = AppTheme.LocalTypography.current
        val colors = LocalModuleTopBarColors.current
        Text(
            text = stringResource,
            color = colors.textColor!!,
            style = textStyles.title40
        )
    }

    /**
     * getColors() is called once for each of the three colors it supplies, and each of those
     * colors must be non-null.
     */
    val consentsTopBarLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            TopAppBar(
                title = consentsTitleLambda,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = getColors().backgroundColor!!,
                    titleContentColor = getColors().textColor!!
                )
            )
            HorizontalDivider(color = getColors().borderBottomColor!!)
        }
    }

    /**
     * This is the entry point the screen uses; the bar lambda is drawn only through MakerTopBar.
     */
    val consentsColorsLambda: @Composable () -> Unit = {
        MakerTopBar(
            AppTheme.LocalColorsOverrides.current,
            consentsTopBarLambda
        )
    }
}
