/*
 * When invoked, shares the gallery's web URL as text through the given context.
 */
package gallery.detail

import android.content.Context
import app.football.model.Gallery
import mappers.shareText

     class ShareItemAction2(
     private val context: Context,
    private val item: Gallery
    ) : () -> Unit {
    override fun invoke() {
        shareText(context, item.webUrl)
    }
}
