/*
 * Builds a plain TextView whose LinkMovementMethod lets links in its text respond to taps.
 */
package app.ui.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView

object LinkTextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
