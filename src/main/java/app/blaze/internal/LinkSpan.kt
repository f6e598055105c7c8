/*
 * Makes a run of text tappable, passing its url to the text view's onLinkClicked callback and
 * drawing the link without an underline.
 */
package app.blaze.internal

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ixsafen.blazesdk.custom_views.BlazeExpandableAndScrollableTextView

internal class LinkSpan(
    private val textView: BlazeExpandableAndScrollableTextView,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // If onLinkClicked is null the tap does nothing.
        textView.onLinkClicked?.invoke(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This runs after super, which applies the link colour and underline, so the underline is
        // removed while the colour stays.
        ds.isUnderlineText = false
    }
}
