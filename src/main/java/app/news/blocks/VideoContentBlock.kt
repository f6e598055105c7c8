package app.news.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.football.model.Video
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.styles.colors.NewsColor
import app.ui.components.BoxWithPadding
import app.ui.utils.IconUtils
import app.ui.utils.displayExclusiveContentTag
import app.ui.utils.ImageLoaderUtils.loadGifImage
import forms.backgroundColor
import ui.theme.Theme
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings

/**
 * Video block of a news detail: a clickable thumbnail with a centered play button and an
 * optional exclusive-content tag, followed by the video title on the news detail background.
 * A click on the thumbnail passes the video id to [onClickToVideoDetail].
 */
@Composable
fun UIVideoContentBlock(video: Video, onClickToVideoDetail: (String) -> Unit) {
    // Thumbnail with play overlay
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getSpacings().size40),
        verticalArrangement = Arrangement.Top,
    ) {
        // Only the thumbnail is clickable, and the title box below sits outside it. A tap anywhere
        // on the image passes video.id to the callback.
        Box(
            modifier = Modifier
                .clickable(onClick = { onClickToVideoDetail(video.id) }),
        ) {
            // A missing image gives an empty URL, but the loader is still composed so the
            // thumbnail slot stays in the layout.
            val thumbUrl = video.image?.let { it.resolveImageUrl(WallpaperSize.LARGE) }
                ?: ""
            loadGifImage(
                url = thumbUrl,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // Box draws later children on top, so the button is added after the image to overlay
            // it.
            VideoContentBlockPlayButton(Modifier.align(Alignment.Center))

            // The tag comes last, so it draws above both the image and the play button.
            if (video.exclusiveContent) {
                displayExclusiveContentTag()
            }
        }
    }

    // Title below the thumbnail
    val colors = NewsColor.detailNews
    BoxWithPadding(
        modifier = Modifier.fillMaxWidth().backgroundColor(colors.viewBg)
            .padding(horizontal = getSpacings().size40, vertical = getSpacings().size20),
    ) {
        // A null title shows as empty text. textOverVideoColor must be non-null, or the !! throws.
        Text(
            text = video.title ?: "",
            color = NewsColor.detailNews.textOverVideoColor!!,
            style = Theme.typography.body20,
        )
    }
}

/**
 * Renders the play button icon for the current theme, tinted with the theme's icon color.
 */
@Composable
fun VideoContentBlockPlayButton(modifier: Modifier) {
    // The icon resource is looked up by name for the current object style's icon theme. "Play" is
    // the accessibility label.
    Image(
        painter = painterResource(IconUtils.getIconResourceId("play_circle", getObjectStyle().iconTheme) ),
        contentDescription = "Play",
        modifier = modifier,
        colorFilter = ColorFilter.tint(getColors().icons().overlay()),
    )
}
