/*
 * Renders a highlight module as a vertical column: a title, an optional subtitle, an optional
 * action button, then an optional 16:9 image built from the module's data. Text alignment and
 * column alignment both follow the module's position setting. Button taps go back to the caller
 * through onClickButton as a target string and a flag. The image URL is chosen from the data and
 * loaded with loadGifImage.
 */
package highlight

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.football.model.WallpaperSize
import app.navigation4.buttonColorEmptyState
import app.ui.components.GenericButton
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.resolveTextColor
import ui.theme.AppTheme
import ui.theme.spacings
import ui.theme.typography

/**
 * onClickButton receives the page with true for page targets, and the url with false for URL
 * targets.
 */
@Composable
fun drawHighlight(module: Module, gridConfig: GridConfig, onClickButton: (String, Boolean) -> Unit) {
    val info = module.info
    val position = module.moduleConfig.position
    // Only the exact value "center" centers the text. Any other position, including an empty or
    // differently cased one, aligns to the start, and the column alignment follows the same rule.
    val textAlign = when(position){
        "center" -> TextAlign.Center
        else -> TextAlign.Start
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacings.vertical, horizontal = spacings.horizontal),
        horizontalAlignment = when(position){
            "center" -> Alignment.CenterHorizontally
            else ->Alignment.Start
        },
    ) {
        // resolveTextColor may return null, and then the theme's onBackground colour is used. The
        // subtitle uses the same rule.
        Text(
            text = info.title,
            color = resolveTextColor(gridConfig) ?: MaterialTheme.colorScheme.onBackground,
            textAlign = textAlign,
            style = typography.title10
        )
        // The title and its 16dp gap are always drawn, even when the title is empty.
        Spacer(modifier = Modifier.height(16.dp))
        if (info.subtitle.isNotEmpty()) {
            Text(
                text = info.subtitle,
                color = resolveTextColor(gridConfig) ?: MaterialTheme.colorScheme.onBackground,
                textAlign = textAlign,
                style = typography.body10,
                )
            Spacer(modifier = Modifier.height(16.dp))
        }
        val button = info.button
        // The button and its 32dp gap appear only when the button has a name. Both its colours
        // come from buttonColorEmptyState, keyed by the button type.
        if (button.name.isNotEmpty()) {
            // If the source is neither "url" nor "page", or the matching target is null or empty,
            // the tap does nothing.
            GenericButton(
                onClick = {
                    if (button.url?.isNotEmpty() == true && button.source == "url")
                        onClickButton(button.url, false)
                    else if (button.page?.isNotEmpty() == true && button.source == "page"){
                        onClickButton(button.page, true)
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor= buttonColorEmptyState(button.type,"BUTTON_BG")
                ),
                content = {
                    Text(
                        text = button.name,
                        color= buttonColorEmptyState(button.type,"BUTTON_TEXT"),
                        style =AppTheme.LocalTypography.current.button10
                    )
                }
            )
            Spacer(modifier = Modifier.height(32.dp))
        }

        //CAROUSEL
        module.data?.let {carousel->
            if(!carousel.thumbnails.xlarge.isNullOrEmpty() ||
                !carousel.thumbnails.xsmall.isNullOrEmpty()){
                // The size is fixed to LARGE, so the thumbnail branch always picks xlarge. The
                // image block runs only when at least one thumbnail is non-empty.
                val wallpaperSize = WallpaperSize.LARGE
                val url = when {
                    // Swap the size segment for the wanted size and the extension for webp
                    carousel.identifierProcessed.isNotEmpty() && !carousel.url.endsWith(".gif") -> {
                        val carouselUrl = carousel.url.trim()
                        // The trimmed URL needs at least two slash-separated segments so that the
                        // index before the last one exists.
                        val size = carouselUrl.split("/")
                        // For "a/b/s/p.jpg", the segment "s" before the file name is replaced by
                        // wallpaperSize.type, and only there.
                        val carouselUrlUpdated = size.toMutableList().also { it[it.lastIndex - 1] = wallpaperSize.type }.joinToString("/")
                        // substringAfterLast with a "" default gives "" when the file name has no
                        // dot, so such a URL keeps its name and only its size segment changes.
                        val extension = carouselUrlUpdated.substringAfterLast('/').substringAfterLast('.', "")
                        // The extension is the text after the last dot of the file name, so
                        // "p.jpg" becomes "p.webp".
                        if (extension.isNotEmpty()) carouselUrlUpdated.dropLast(extension.length) + "webp" else carouselUrlUpdated
                    }
                    else -> {
                        // GIF URLs, and data with an empty processed identifier, take this branch.
                        val thumbnail = when (wallpaperSize) {
                            WallpaperSize.XXLARGE,
                            WallpaperSize.XLARGE,
                            WallpaperSize.LARGE,
                            WallpaperSize.MEDIUM -> carousel.thumbnails.xlarge

                            WallpaperSize.XSMALL,
                            WallpaperSize.SMALL -> carousel.thumbnails.xsmall
                        }
                        // A null thumbnail falls back to the untrimmed carousel url.
                        thumbnail ?: carousel.url
                    }
                }
                // The image fills the width at a 16:9 ratio, cropped and anchored to the top
                // centre.
                loadGifImage(
                    url,
                    Modifier.aspectRatio(16f / 9f),
                    ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                )
            }
        }
    }
}
