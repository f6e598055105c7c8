/*
 * Lays out a full-size login drawer column with a logo at the top, a progress indicator centered
 * in the remaining height, and a centered message text at the bottom. The caller's padding values
 * are applied to the whole column before any child is placed.
 */
package app.login.ueno

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ProgressBarModule
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.getColors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun LoginUenoDrawerBody(
    cropLogoUrl: String,
    message: String,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.padding(top = spacings.topPadding)) {
            // The logo comes from the URL at a height of 42dp, scaled to fit, with a
            // theme-dependent shield placeholder.
            ImageLoaderUtils.loadGifImage(
                url = cropLogoUrl,
                modifier = Modifier.height(42.dp),
                contentScale = ContentScale.Fit,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
            )
        }
        // Weight 1f gives this column all the height left after the logo and the message, so the
        // progress bar sits centered between them and the message is pushed to the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // A fixed 50dp box bounds the progress bar's height.
            Box(modifier = Modifier.height(50.dp)) {
                ProgressBarModule()
            }
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = message,
            color = getColors().text.primary,
            textAlign = TextAlign.Center,
            style = typography.body
        )
    }
}
