package app.video.detail

import android.content.Context
import androidx.compose.runtime.Composable
import app.football.model.Video
import app.ui.action.ActionContent
import app.ui.utils.IconUtils
import sharing.shareLink
import ui.theme.Theme
import ui.topappbar.BackTopBar

/**
 * Can be passed wherever a composable top bar slot taking no arguments is expected.
 */
class DrawerContent(
    private val video: Video,
    private val onBackPress: () -> Unit,
    private val context: Context,
    private val videoToShare: Video,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The share action is only offered when the video has something to share
        val actions: List<ActionContent> = if (video.shareUrl.isNotEmpty()) {
            listOf(
                ActionContent.Icon(IconUtils.getIconResourceId("share", Theme.objectStyle.iconStyle)) {
                    // The check above reads video's URL, but this shares videoToShare's URL; the
                    // two are separate parameters.
                    shareLink(context, videoToShare.shareUrl)
                }
            )
        } else {
            emptyList()
        }
        BackTopBar(actions = actions, onBackClick = onBackPress)
    }
}
