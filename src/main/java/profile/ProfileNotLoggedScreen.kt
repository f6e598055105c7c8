/*
 * Renders the profile screen for a signed-out user: a 16:9 banner with a loaded image, a darkening
 * gradient and a headline, then a strip holding a full-width log-in button. The button colours
 * depend on the login type reported by the view model's login manager. LoginAlliance gets a fixed
 * mint container with black text, and other types get the profile theme colours. Pressing the
 * button calls onClickLogIn and sets a remembered flag, which brings a launched effect into
 * composition that reports one telemetry event.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import app.navigation4.toHexString
import app.ui.components.GenericButton
import app.ui.utils.LoginType
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.pickReadableTextColor
import com.weldaria.maker.common.R
import config.TelemetryScreen
import forms.backgroundColor
import app.login2.LoginAlliance
import theme.colors.profile.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun ProfileNotLoggedScreen(
    modifier: Modifier,
    image: String,
    text: String,
    viewModel: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    telemetry: AnalyticsTracker,
) {
    val spacing = getSpacings()
    val typeface = getTypography().style
    val colors = getColors()
    // The same LoginAlliance check is repeated for the container, the content and the label
    // colour, so all three switch together. On the theme path, buttonContainer and buttonContent
    // are force-unwrapped, so the theme must supply both.
    val primary = if (viewModel.loginManager.getLoginType() is LoginAlliance) {
        Color(0xFF3DF4B4)
    } else {
        colors.buttonContainer!!
    }
    val content = if (viewModel.loginManager.getLoginType() is LoginAlliance) {
        Color.Black
    } else {
        colors.buttonContent!!
    }
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = primary,
        contentColor = content
    )
    // Only the button's click sets this flag, and nothing resets it. Once true, it stays true
    // while the screen remains composed.
    var trackLogin by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
        ) {
            loadGifImage(
                url = image,
                modifier = Modifier.fillMaxSize().aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.placeholder_login,
                alignment = Alignment.TopCenter
            )
            // This overlay runs from 20% to 90% black, starting 10 px down, so the headline drawn
            // at the bottom sits on the darkest part of the banner.
            Box(
                modifier = Modifier.matchParentSize().background(
                    Brush.verticalGradient(
                        listOf(Color.Black.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.9f)),
                        startY = 10.0f
                    )
                )
            )
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {
                // An empty string falls back to the welcomeClub resource. Any non-empty value,
                // including whitespace, is shown as given.
                val textToShow = if (text.isEmpty()) stringResource(R.string.welcomeClub) else text
                // Long headlines are cut to two lines with an ellipsis so they stay inside the
                // banner.
                Text(
                    modifier = Modifier.padding(
                        start = spacing.horizontal,
                        end = spacing.horizontal,
                        bottom = spacing.bottom
                    ),
                    text = textToShow,
                    color = colors.title!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = typeface
                )
            }
        }
        // The 96 dp height equals 24 dp top padding plus the 48 dp button plus 24 dp bottom
        // padding.
        Box(
            modifier = backgroundColor(
                colors.background,
                Modifier.fillMaxWidth().height(96.0.dp)
            )
        ) {
            // The caller's onClickLogIn runs before the tracking flag is set.
            GenericButton(
                onClick = {
                    onClickLogIn()
                    trackLogin = true
                },
                modifier = Modifier.fillMaxWidth().padding(
                    start = 16.0.dp,
                    top = 24.0.dp,
                    end = 16.0.dp,
                    bottom = 24.0.dp
                ).height(48.0.dp),
                colors = buttonColors,
                content = {
                    val contentColor = if (viewModel.loginManager.getLoginType() is LoginAlliance) {
                        Color.Black
                    } else {
                        // For non-alliance logins, the label colour comes from
                        // pickReadableTextColor. It is given the content colour, the TEXT_STRONG
                        // token name and the container colour as a hex string.
                        val hex = primary.toHexString()
                        pickReadableTextColor(content, "TEXT_STRONG", hex)
                    }
                    val title = stringResource(R.string.log_in)
                    Text(title, color = contentColor)
                }
            )
        }
    }
    // Reports the sign-up click once the login button has been pressed
    if (trackLogin) {
        // The Unit key means the effect starts once, when the flag first turns true. Later clicks
        // leave the key and the block unchanged, so the event is sent a single time per
        // composition of this screen.
        LaunchedEffect(Unit) {
            telemetry.trackEvent(
                ScreenRouteMapper(TelemetryScreen.LOGIN).routeWith("onboard", ""),
                ScreenEvent(TelemetryScreen.LOGIN, "sign-up", "header").toEvent()
            )
        }
    }
}
