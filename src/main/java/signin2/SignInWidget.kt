/*
 * Renders a sign-in prompt for a carousel module only while the view model's flag is not true. It
 * picks one of four layouts: an image with a button over it, a tappable image, a plain button, or
 * nothing. The choice depends on which of module.content and module.data.url are non-empty. When
 * nothing is drawn, including once the user is signed in, it reports ScreenState.Idle through
 * isErrorOrEmptyModule. Any tap calls onClickLogIn and raises a local flag, which composes an
 * effect that sends a sign-up event to the analytics tracker.
 */
package signin2

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.state.Module
import coil.compose.AsyncImage
import com.weldaria.maker.common.R
import app.ui.components.GenericButton
import config.TelemetryScreen
import ui.state.ScreenState
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.getTypography
import unnamed.TextColorContext
import app.ui.utils.pickReadableTextColor

@Composable
fun SignInWidget(
    module: Module,
    viewModel: SignInViewModel = hiltViewModel(),
    onClickLogIn: () -> Unit,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    telemetry: AnalyticsTracker
) {

    // Set by every tap path and never cleared here.
    var trackSignUp by remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once on first composition and re-reads the token the view model
    // captured at construction. When auth is null, the existing value is kept.
    LaunchedEffect(Unit) {
        // Only refresh the state when auth data is present
        viewModel.session.auth?.let { auth ->
            viewModel.hasText.value = auth.authToken?.isNotEmpty()
        }
    }
    when {
        // Comparing with true treats both null (no auth or no token) and false (empty token) as
        // signed out, so the prompt shows.
        viewModel.hasText.value != true -> when {
            // Branch order matters: this case must come before the content-only one below, which
            // would otherwise also match when a URL is present. For example, content "Log in" with
            // a URL draws both, while the same content with an empty URL falls to the button-only
            // branch.
            module.content.isNotEmpty() && module.data.url.isNotEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.medium())),
                    contentAlignment = Alignment.Center
                ) {

                    // zIndex 1 keeps the image beneath the button, which uses 2. The placeholder
                    // drawable is shown both while loading and on failure.
                    AsyncImage(
                        model = module.data.url, contentDescription = "image_sign_in",
                        modifier = Modifier
                            .fillMaxWidth()
                            .zIndex(1f),
                        placeholder = painterResource(id = R.drawable.placeholder),
                        error = painterResource(id = R.drawable.placeholder),
                        contentScale = ContentScale.Crop,
                    )

                    // Unlike the button-only branch, this button has no fillMaxWidth, so it sits
                    // centred over the image at its own width.
                    GenericButton(
                        onClick = { onClickLogIn(); trackSignUp = true },
                        modifier = Modifier
                            .zIndex(2f)
                            .height(48.dp)
                    ) {
                        Text(
                            text = module.content,
                            color = getColors().background().primary()
                                .pickReadableTextColor(
                                    readableTypeColor = "TEXT_STRONG",
                                    TextColorContext.current()
                                ),
                            style = getTypography().button
                        )
                    }

                }
            }

            // Here the whole image is the tap target. Because clickable comes before padding and
            // clip, the 16/8 dp padding around the image also takes taps.
            module.content.isEmpty() && module.data.url.isNotEmpty() -> {
                AsyncImage(
                    model = module.data.url, contentDescription = "image_sign_in",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClickLogIn(); trackSignUp = true }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.medium())),
                    placeholder = painterResource(id = R.drawable.placeholder),
                    error = painterResource(id = R.drawable.placeholder),
                    contentScale = ContentScale.Crop,
                )
            }

            // Reached only when the URL is empty, so no image is loaded and the button spans the
            // full width.
            module.content.isNotEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    GenericButton(
                        onClick = { onClickLogIn(); trackSignUp = true },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    ) {
                        Text(
                            text = module.content,
                            color = getColors().background().primary()
                                .pickReadableTextColor(
                                    readableTypeColor = "TEXT_STRONG",
                                    TextColorContext.current()
                                ),
                            style = getTypography().button
                        )
                    }
                }
            }

            else -> {
                // Both strings are empty, so nothing is drawn and the caller is told the module is
                // idle. The call runs during composition, so it repeats on every recomposition
                // that lands here.
                isErrorOrEmptyModule(ScreenState.Idle)
            }
        }

        else -> {
            // Signed in: the prompt is hidden and the same Idle state is reported.
            isErrorOrEmptyModule(ScreenState.Idle)
        }
    }

    // telemetry
    if (trackSignUp) {
        // Composed only after a tap. The Unit key means the event is sent once while this stays in
        // composition, not again on later taps.
        LaunchedEffect(Unit) {
            val route = TelemetryScreen.LOGIN
            // The hierarchy is built from the LOGIN route with "onboard" and an empty second
            // argument. The event carries that route as its screen, with fixed title and slug
            // strings.
            telemetry.trackEvent(
                hierarchy = ScreenRouteMapper(route).routeWith("onboard", ""),
                content = ScreenEvent(
                    screen = route,
                    title = "sign-up",
                    slug = "widget"
                ).toEvent()
            )
        }
    }

}
