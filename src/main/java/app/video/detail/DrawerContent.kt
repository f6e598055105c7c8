/*
 * Builds the top bar for the video detail drawer: a back button wired to onBackPress plus, when
 * video's web URL is non-empty, one share icon whose tap passes videoToShare's web URL to
 * shareText.
 */
package app.video.detail

import android.content.Context
import androidx.compose.runtime.Composable
import app.football.model.Video
import app.ui.action.ActionContent
import app.ui.utils.IconUtils
import mappers.shareText
import ui.theme.Theme
import ui.topappbar.BackTopBar

class DrawerContent(
    private val video: Video,
    private val onBackPress: () -> Unit,
    private val context: Context,
    private val videoToShare: Video,
) {
    @Composable
    operator fun invoke() {
        // The share action is only offered when the video has something to share
        val actions: List<ActionContent> = if (video.webUrl.isNotEmpty()) {
            listOf(
                ActionContent.ContentDescriptionAction(IconUtils.getIconResourceId("share", Theme.objectStyle.iconStyle)) {
                    shareText(context, videoToShare.webUrl)
                }
            )
        } else {
            emptyList()
        }
        BackTopBar(items = actions, onBack = onBackPress)
    }
}
