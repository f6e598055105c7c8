/*
 * Builds a click handler that passes the view model's current news URL to shareText.
 */
package news.detail

import android.content.Context
import mappers.shareText

class CopyToClipboardAction(
    private val context: Context,
    private val viewModel: NewsDetailViewModel
) : () -> Unit {
    override fun invoke() {
        shareText(context, viewModel.newsUrl.value)
    }
}
