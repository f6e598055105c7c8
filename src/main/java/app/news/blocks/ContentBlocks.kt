package app.news.blocks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import contentblock.AudioContentBlock
import contentblock.FormContentBlock
import contentblock.GalleryContentBlock
import contentblock.ImageContentBlock
import contentblock.TextContentBlock
import contentblock.VideoContentBlock
import news.News
import ui.state.ScreenState

/**
 * The body of a news detail: each content block of the news in order, drawn by the block view of
 * its kind. Galleries and videos open their own detail through the two callbacks.
 */
@Composable
fun ContentBlocks(
    news: News,
    snackbarHostState: SnackbarHostState,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onClickToGalleryDetail: (String) -> Unit,
    onClickToVideoDetail: (String) -> Unit,
) {
    news.contentBlocks.forEach { block ->
        when (block) {
            is TextContentBlock -> UITextContentBlock(block.text)
            is ImageContentBlock -> UIImageContentBlock(block)
            is GalleryContentBlock -> UIGalleryContentBlock(block, onClickToGalleryDetail)
            is VideoContentBlock -> UIVideoContentBlock(block.video, onClickToVideoDetail)
            // Audio and form blocks are drawn by the page modules' audio widget and form, which
            // are not in the build yet (forms/FormScreen.kt, widgets/WidgetAudio.kt).
            is AudioContentBlock, is FormContentBlock -> Unit
        }
    }
}
