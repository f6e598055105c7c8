package app.news.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.styles.colors.NewsColor
import app.ui.components.BoxWithPadding
import app.ui.components.WebViewText
import ui.theme.Theme

/**
 * Renders an HTML text block on the news detail background, padded horizontally
 * and styled with the body typography.
 */
@Composable
fun UITextContentBlock(content: String) {
    // colors.viewBg must be non-null here, because the !! below throws if it is null.
    val colors = NewsColor.detailNews
    val spacings = Theme.spacings
        BoxWithPadding(
            modifier = Modifier
                .background(colors.viewBg!!)
                .padding(horizontal = spacings.size20),
        ) {
            // content is passed on as HTML markup, not as plain text.
            WebViewText(
                html = content,
                style = Theme.typography.body10,
            )
        }
    }
