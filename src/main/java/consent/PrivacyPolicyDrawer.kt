/*
 * Composable that shows a privacy policy's HTML description in a scrollable column, with an
 * optional block of confirm buttons below it, and a second-layer privacy view on top when
 * requested. One remembered boolean drives that overlay: privacy links in the text or buttons set
 * it true, and the overlay's close callback sets it false. Links in the text and the terms button
 * open the app web view through AppNavigation, passing along the legal conditions string. The
 * confirm button only forwards to onClickConfirm.
 */
package consent

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.config.Config
import app.model.PrivacyPolicy
import app.navigation4.AppNavigation
import app.ui.buttons.DisplaySaveChangesPrivacyPolicy
import app.ui.components.BoxWithPadding
import app.ui.components.WebViewText
import com.weldaria.maker.common.R
import ui.login.privacyPolicySecondLayer
import ui.theme.LocalTypography
import ui.theme.getColors
import ui.theme.getSpacings

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PrivacyPolicyDrawer(
    privacyPolicy: PrivacyPolicy,
    config: Config,
    hideConfirm: Boolean,
    isoCode: String,
    navController: NavController,
    onClickConfirm: () -> Unit,
    modifier: Modifier,
) {
    val legalConditions = stringResource(R.string.legal_conditions)
    // Remembered so the overlay stays open across recompositions until its close callback runs;
    // starts closed.
    var drawerOpen = remember { mutableStateOf(false) }
    // Scroll offset is remembered so a long policy keeps its position across recompositions.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val legalPages = stringResource(R.string.legal_conditions)
        BoxWithPadding(
            modifier = Modifier
                .background(getColors().background.primary)
                .padding(horizontal = getSpacings().medium, vertical = 0.dp),
        ) {
            WebViewText(
                html = privacyPolicy.description,
                style = LocalTypography.current.body10,
                config = config,
                onPrivacyClick = {
                    drawerOpen.value = true
                },
                urlFilter = { urlLegalPages ->
                    AppNavigation.navigateToWebView(navController, urlLegalPages, legalPages, false)
                },
            )
        }
        // With hideConfirm true, only the policy text is shown, with no buttons.
        if (!hideConfirm) {
            DisplaySaveChangesPrivacyPolicy(
                modifier = Modifier
                    .height(180.dp),
                isAccepted = false,
                buttonTextStringResource = stringResource(id = R.string.confirm),
                onClickToHome = {},
                onSavePressed = {
                    onClickConfirm()
                },
                markOnBoardingSaved = { },
                onClickPrivacyPolicy = {
                    drawerOpen.value = true
                },
                onClickTermsConditions = {
                    AppNavigation.navigateToWebView(
                        navController,
                        config.legalPages,
                        legalConditions,
                        false,
                    )
                },
            )
        }
    }
    // Drawn after the Column, so the second layer is not part of the scrolling content.
    if (drawerOpen.value) {
        privacyPolicySecondLayer(
            privacyPolicy = privacyPolicy.content,
        ) { drawerOpen.value = false }
    }
}
