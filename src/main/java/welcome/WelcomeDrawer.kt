/*
 * Renders a welcome screen that stays hidden for one second and then fades in. WelcomeDrawer holds
 * a local visibility flag, and a launched effect sets it once. It then lays out a scrollable,
 * centered column: a GIF image, a title built from the welcome title and the user name, a
 * subtitle, a description, and one BenefitsDraw block per benefit. Null text fields of the Welcome
 * model are shown as empty strings.
 */
package welcome

import ads.AppColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.Welcome
import app.ui.utils.PlaceholderUtils.getPlaceholderShieldByTheme
import app.ui.utils.ImageLoaderUtils.loadGifImage
import kotlinx.coroutines.delay
import unnamed.textColor
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography
import kotlin.time.Duration.Companion.seconds

@Composable
fun BenefitsDraw(text: String) {
    // An empty string emits no layout at all, so a blank or null benefit leaves no padded box in
    // the benefits column.
    if (text.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background())
        ) {
            Text(
                modifier = Modifier.padding(getSpacings().regular),
                text = text,
                color = textColor(),
                textAlign = TextAlign.Start,
                style = getTypography().body,
            )
        }
    }
}

@Composable
fun WelcomeDrawer(
    imageUrl: String,
    welcome: Welcome,
    paddingValues: PaddingValues,
    nameUser: String
) {
    // The flag is remembered, so it survives recompositions. It starts false, which means the
    // first frames show nothing.
    val show = remember { mutableStateOf(false) }

    // Reveal the content after a one-second delay
    LaunchedEffect(Unit) {
        // The loop body runs once: after one delay it sets the flag, and the condition then ends
        // the loop. With key Unit the effect is not restarted on recomposition, only when the
        // composable enters composition again.
        while (!show.value) {
            delay(1.seconds)
            show.value = true
        }
    }

    AnimatedVisibility(
        visible = show.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The padding from paddingValues is applied before the background, so the surface color
        // fills only the inset area.
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(paddingValues)
                .background(
                    color = getColors().surface.background()
                ),
            contentAlignment = Alignment.Center
        ) {
            // Scrolling lets long descriptions or many benefits stay reachable when they are
            // taller than the box.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The theme-dependent placeholder is handed to loadGifImage together with the URL.
                val placeHolder = getPlaceholderShieldByTheme()

                loadGifImage(
                    url = imageUrl,
                    modifier = Modifier
                        .width(getSpacings().large)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Fit,
                    placeholder = placeHolder
                )
                Spacer(modifier = Modifier.height(getSpacings().small))

                // Title
                val welcomeTitle = "${welcome.title.orEmpty()} $nameUser" +
                        if (nameUser.isNotEmpty()) "!" else ""
                // For example, title "Welcome" and nameUser "A" give "Welcome A!". An empty
                // nameUser gives "Welcome " with a trailing space and no exclamation mark. A null
                // title gives " A!".
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = getSpacings().medium),
                    text = welcomeTitle,
                    color = getColors().onSurface,
                    textAlign = TextAlign.Center,
                    style = getTypography().title
                )
                // Subtitle
                Text(
                    modifier = Modifier
                        .padding(bottom = getSpacings().medium),
                    text = welcome.subtitle.orEmpty(),
                    color = textColor(),
                    textAlign = TextAlign.Center,
                    style = getTypography().body,
                )
                // Description
                Text(
                    text = welcome.description.orEmpty(),
                    color = textColor(),
                    textAlign = TextAlign.Center,
                    style = getTypography().body,
                )
                Spacer(modifier = Modifier.height(getSpacings().small))
                // Benefits
                Column(
                    verticalArrangement = Arrangement.spacedBy(getSpacings().medium)
                ) {
                    // A null benefits list draws nothing. Null entries become "", which
                    // BenefitsDraw skips.
                    welcome.benefits?.forEach { benefit ->
                        BenefitsDraw(benefit.orEmpty())
                    }
                }
            }
        }
    }
}
