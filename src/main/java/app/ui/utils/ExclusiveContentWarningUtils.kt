/*
 * Draws a full-screen overlay that blocks exclusive content and offers register and login actions,
 * then records a telemetry event when the login link is tapped. The composable builds the overlay
 * from config values and string resources and takes both callbacks plus the tracker from its
 * caller. The login link is wired through ExclusiveLoginClick, which calls navigateToLogin for
 * tracking before it runs the caller's onLoginClick. The register button passes the tracker and
 * onRegisterClick to ActionWrapper.
 */
package app.ui.utils

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.config.Config
import config.TelemetryScreen
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import app.ui.components.GenericButton

/**
 * Declared as an object so ExclusiveLoginClick can call navigateToLogin without holding an
 * instance.
 */
object ExclusiveContentWarningUtils {

    /**
     * The composable does not navigate itself; the two click callbacks carry all the navigation
     * the caller wants.
     */
    @Composable
    fun displayExclusiveContentWarning(
        config: Config,
        onLoginClick: () -> Unit,
        onRegisterClick: () -> Unit,
        telemetry: AnalyticsTracker,
    ) {
        val userPremium = remember { mutableStateOf(false) }

        // When showLogin is false, nothing is composed at all, so the underlying content stays
        // visible and uncovered.
        if (config.moreScreenConfig.showLogin) {
            // The black surface at 0.9 alpha fills the whole screen, so the content behind it is
            // almost fully hidden.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Black.copy(alpha = 0.9f)
            ) {
                // Children are centred on both axes. The title and subtitle use the segmentation
                // config strings and fall back to the bundled resources only when those strings
                // are empty.
                Column(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //Lock icon
                    Icon(
                        painterResource(
                            IconUtils.getIconResourceId("lock", getObjectStyle().iconStyle)
                        ),
                        modifier = Modifier.size(42.dp),
                        contentDescription = "lock",
                        tint = getColors().overlay().icon()
                    )
                    //Text
                    Text(
                        modifier = Modifier.padding(top = 19.dp),
                        text = config.segmentation.title.ifEmpty { stringResource(R.string.exclusive_title) },
                        style = getTypography().title,
                        color = getColors().overlay().text(),
                        textAlign = TextAlign.Center,
                    )
                    //Text
                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = config.segmentation.subtitle.ifEmpty { stringResource(R.string.exclusive_text) },
                        style = getTypography().body,
                        color = getColors().overlay().text(),
                        textAlign = TextAlign.Center,
                    )
                    //Button
                    GenericButton(
                        modifier = Modifier.padding(top = 32.dp),
                        onClick = ActionWrapper(telemetry, onRegisterClick),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White
                        ),
                        content = contentWarningLambda
                    )
                    // Places the plain login prompt and the underlined link on one line below the
                    // register button.
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The 6dp end padding is the only gap between the prompt and the link
                        // text.
                        Text(
                            modifier = Modifier.padding(end = 6.dp),
                            text = stringResource(R.string.exclusive_login_p1),
                            style = getTypography().caption,
                            color = getColors().overlay().text()
                        )
                        // Only this text is clickable, and a tap records the login telemetry
                        // before onLoginClick runs.
                        Text(
                            modifier = Modifier.clickable(
                                onClick = ExclusiveLoginClick(telemetry, onLoginClick)
                            ),
                            text = stringResource(R.string.exclusive_login_p2),
                            style = getTypography().link,
                            color = Color.White,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends a tracking event only; any actual screen change comes from the onLoginClick callback
     * that runs afterwards.
     */
    fun navigateToLogin(telemetry: AnalyticsTracker) {
        // A route built from the HOME screen is sent as the previous route, whatever screen
        // actually showed the overlay.
        val prevRoute = ScreenRouteMapper(TelemetryScreen.HOME).routeWith("onboard", "")

        val navigationEvent = "sign-up"
        // The event targets the LOGIN screen, is titled "sign-up" and uses the "exclusive-content"
        // slug.
        val screenEvent = ScreenEvent(
            screen = TelemetryScreen.LOGIN,
            title = navigationEvent,
            slug = "exclusive-content"
        )

        // The event is converted with toEvent and sent together with the previous route in a
        // single call.
        telemetry.trackEvent(prevRoute, screenEvent.toEvent())
    }
}
