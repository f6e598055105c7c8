/*
 * Renders a module as an image. An empty data URL sends ScreenState.Idle to the callback and draws
 * nothing. Otherwise the URL is loaded through ImageLoaderUtils.loadGifImage inside a box clipped
 * to the theme's corner radius.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.carousel.state.Module
import app.news.blocks.UITextContentBlock
import app.ui.utils.ImageLoaderUtils
import ui.state.ScreenState
import ui.theme.AppTheme.LocalObjectStyle

@Composable
fun WidgetImage(
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit
) {
    // Only the URL decides the branch, so a module with a URL but empty content still shows the
    // image, and empty content alone never triggers the callback.
    when {
        module.data.url.isEmpty() -> isErrorOrEmptyModule(ScreenState.Idle)
        else ->
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    Box(
                        modifier = Modifier.clip(
                            RoundedCornerShape(LocalObjectStyle.current.borderRadius.cornerSize())
                        )
                    ) {
                        // FillWidth scales the image to the box width while keeping its aspect
                        // ratio, so the rounded clip cuts the image's own corners.
                        ImageLoaderUtils.loadGifImage(
                            url = module.data.url,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillWidth,
                        )
                        // This block is emitted after the image inside the same Box, so the text
                        // is stacked on top of the image rather than placed below it.
                        if (module.content.isNotEmpty()) {
                            UITextContentBlock(module.content)
                        }
                    }
                }
            }
    }
}
