/*
 * Builds the privacy policy screen's top bar as composable lambdas. The title lambda shows the
 * privacy policy string in the theme's title40 style. The bar lambda places that title in a
 * TopAppBar and adds a divider beneath it. Unlike the consents lambdas, nothing here wraps the bar
 * in MakerTopBar, so the caller must provide colors through LocalModuleTopBarColors and
 * getColors().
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
import app.theme.topbar.getColors
import com.weldaria.maker.common.R
import ui.theme.AppTheme

object PrivacyPolicyDspLambdas {

    /**
     * The text color comes from LocalModuleTopBarColors and must be non-null, or the !! throws.
     */
    val privacyPolicyTitleLambda: @Composable () -> Unit = {
        val stringResource = stringResource(R.string.privacy_policy)
        val textStyles = AppTheme.LocalTypography.current
        val colors = LocalModuleTopBarColors.current
        Text(
            text = stringResource,
            color = colors.textColor!!,
            style = textStyles.title40
        )
    }

    /**
     * The background, title and divider colors are each read through a separate getColors() call,
     * and each must be non-null.
     */
    val privacyPolicyTopBarLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            TopAppBar(
                title = privacyPolicyTitleLambda,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = getColors().backgroundColor!!,
                    titleContentColor = getColors().textColor!!
                )
            )
            HorizontalDivider(color = getColors().borderBottomColor!!)
        }
    }
}
