/*
 * Renders an empty-state panel from a ModuleEmptyState: an optional 16:9 image, then a centred
 * white title and subtitle, then a button coloured by its type. Each of these four parts is drawn
 * only when its text or resolved URL is non-empty. If all four are empty and no content has been
 * shown before, onNoResults receives ScreenState.Idle. If no callback is given, a fallback view
 * with the no-results string is drawn instead.
 */
package app.carousel.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ButtonPage
import app.error.ui.drawEmptyView
import app.football.model.WallpaperSize
import app.navigation4.buttonColor
import app.navigation4.resolveImageUrl
import app.ui.components.GenericButton
import app.ui.utils.ImageLoaderUtils
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import ui.state.ScreenState

@Composable
fun EmptyStateWidget(
    emptyState: ModuleEmptyState,
    onNoResults: ((ScreenState) -> Unit)? = null,
    onClick: () -> Unit
) {
    // Once any content has been found, the widget keeps showing it across recompositions
    var showContent by remember { mutableStateOf(false) }
    val image = emptyState.image
    val title: String = emptyState.title
    val subtitle: String = emptyState.subtitle
    val button: ButtonPage = emptyState.button
    // The URL is resolved before the check below, so a state with only an image still counts as
    // content even when the title, subtitle and button name are all empty.
    val imageUrl = image.resolveImageUrl(WallpaperSize.SMALL)
    // One non-empty part is enough: a state with only a button name shows the column with just the
    // button. The flag is never reset, and remember has no key, so a later all-empty emptyState
    // shows an empty column instead of the fallback.
    if (imageUrl.isNotEmpty() || title.isNotEmpty() || subtitle.isNotEmpty() || button.name.isNotEmpty()) {
        showContent = true
    }
    if (showContent) Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp)
            .semantics { contentDescription = "emptyWidgetTag" },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (imageUrl.isNotEmpty())
            // The image fills the column width and its height follows the 16:9 ratio. Crop with
            // TopCenter keeps the top edge and trims any overflow from the bottom or sides.
            ImageLoaderUtils.loadGifImage(
                url = imageUrl,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        if (title.isNotEmpty())
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = title,
                color = androidx.compose.ui.res.colorResource(android.R.color.white),
                style = Theme.typography.title60,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        if (subtitle.isNotEmpty())
            Text(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                text = subtitle,
                color = androidx.compose.ui.res.colorResource(android.R.color.white),
                style = Theme.typography.body20,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        if (button.name.isNotEmpty())
            // The click only calls onClick with no arguments, so the ButtonPage data is not passed
            // on. Background and text colours are both looked up from the same button.type and
            // differ only in the role key.
            GenericButton(
                onClick = {
                    onClick()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor(
                        button.type,
                        "BUTTON_BG"
                    )
                )
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = button.name,
                    color = buttonColor(
                        button.type,
                        "BUTTON_TEXT"
                    ),
                    style = Theme.typography.button10
                )
            }
    } else {
        // This runs during composition. The callback lets the caller decide what to show, and the
        // local fallback is drawn only when no callback was supplied.
        if (onNoResults != null) {
            onNoResults.invoke(ScreenState.Idle)
        } else drawEmptyView(stringResource(R.string.no_results_available))
    }
}
