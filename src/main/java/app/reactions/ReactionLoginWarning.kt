/*
 * Builds a centered panel telling a guest that reactions need an account. It shows artwork, then a
 * title and subtitle taken from remote config with bundled strings as fallbacks. When config
 * enables login, it adds a sign-up button and a tappable login link. Both actions log the same
 * analytics event through navigateToLogin, then call their own callback: onRegisterClick for the
 * button and onConfirmation for the link. Finally each clears the view model's isGuestUser flag.
 */
package app.reactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import app.config.Config
import config.TelemetryScreen
import app.ui.components.GenericButton
import ui.theme.getColors
import ui.theme.getTypography
import unnamed.ComposeRowEnd

@Composable
fun ReactionLoginWarning(
    reactionsViewModel: ReactionsViewModel,
    config: Config,
    telemetry: AnalyticsTracker,
    onConfirmation: () -> Unit,
    onRegisterClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(getColors().background().primary())
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box only centers the 56dp-tall artwork across the full width and adds top spacing.
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 26.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.all_reactions),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).height(56.dp),
            )
        }
        Text(
            text =
                config.reactionsConfig.exclusive.message.title.ifEmpty {
                    stringResource(id = R.string.text_reactions)
                },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 8.dp),
            color = getColors().text.primary,
            textAlign = TextAlign.Center,
            style = getTypography().headline,
        )
        Text(
            text =
                config.reactionsConfig.exclusive.message.subtitle.ifEmpty {
                    stringResource(id = R.string.subtext_reactions)
                },
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            color = ComposeRowEnd.subtitleColor,
            textAlign = TextAlign.Center,
            style = getTypography().body,
        )
        // With login disabled the panel ends after the subtitle and offers no action.
        if (config.moreScreenConfig.showLogin) {
            GenericButton(
                onClick = {
                    navigateToLogin(telemetry)
                    onRegisterClick()
                    reactionsViewModel.isGuestUser.value = false
                },
                modifier =
                    Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
                        .height(48.dp).fillMaxWidth(),
            ) {
                Text(text = stringResource(id = R.string.exclusive_login_button))
            }
            // Only the second text is clickable; both texts carry the same 32dp bottom padding so
            // they line up in the row.
            Row(horizontalArrangement = Arrangement.Start) {
                Text(
                    text = stringResource(id = R.string.exclusive_login_p1),
                    color = ComposeRowEnd.subtitleColor,
                    textAlign = TextAlign.Center,
                    style = getTypography().body,
                    modifier = Modifier.padding(bottom = 32.dp),
                )
                Text(
                    text = stringResource(id = R.string.exclusive_login_p2),
                    color = getColors().text.primary,
                    textAlign = TextAlign.Center,
                    style = getTypography().bodyHighlight,
                    modifier =
                        Modifier.padding(start = 4.dp, bottom = 32.dp).clickable {
                            // Same sequence as the button, except that it calls onConfirmation
                            // instead of onRegisterClick.
                            navigateToLogin(telemetry)
                            onConfirmation()
                            reactionsViewModel.isGuestUser.value = false
                        },
                )
            }
        }
    }
}

/**
 * Sends one telemetry event that pairs the home-screen route for onboard with a login-screen
 * sign-up event tagged reaction. It does not navigate itself; callers run their own callbacks
 * afterwards.
 */
fun navigateToLogin(telemetry: AnalyticsTracker) {
    telemetry.trackEvent(
        ScreenRouteMapper(TelemetryScreen.HOME).routeWith("onboard", ""),
        ScreenEvent(TelemetryScreen.LOGIN, "sign-up", "reaction").toEvent(),
    )
}
