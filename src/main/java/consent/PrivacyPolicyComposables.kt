/*
 * Builds the privacy policy top bar as composable lambdas. topBarLambda stacks a Material 3
 * TopAppBar above a Divider and uses privacyPolicyLambda as the bar's title. Colors come from the
 * module top bar colors, and the text style comes from LocalTypography.
 */
package consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.topbar.LocalModuleTopBarColors
import app.theme.topbar.getColors
import com.weldaria.maker.common.R
import ui.theme.LocalTypography

/**
 * Title text. LocalModuleTopBarColors must provide a non-null textColor, or the !! throws during
 * composition.
 */
val privacyPolicyLambda: @Composable () -> Unit = {
    val text = stringResource(R.string.privacy_policy)
    val style = LocalTypography.current.title40
    val color = LocalModuleTopBarColors.current.textColor!!

    Text(
        text = text,
        color = color,
        style = style
    )
}

@OptIn(ExperimentalMaterial3Api::class)
val topBarLambda: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // getColors() is called again for each color, and each value it returns must be non-null.
        TopAppBar(
            title = privacyPolicyLambda,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = getColors().backgroundColor!!,
                titleContentColor = getColors().textColor!!
            )
        )
        // Draws a line under the bar in borderBottomColor, which must also be non-null.
        Divider(
            color = getColors().borderBottomColor!!
        )
    }

}
