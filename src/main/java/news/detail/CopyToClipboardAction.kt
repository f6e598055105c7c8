package news.detail

import android.content.Context
import utils.shareText

class CopyToClipboardAction(
    private val context: Context,
    private val viewModel: NewsDetailViewModel
) : () -> Unit {
    /**
     * Reads the URL when clicked, so it shares the latest loaded value.
     */
    override fun invoke() {
        context.shareText(viewModel.newsUrl.value)
    }
}
