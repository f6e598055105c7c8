/*
 * A no-argument callback that calls openPlayStore with the context it was built with.
 */
package app.maker.ui

import android.content.Context

class ContextInitAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        openPlayStore(context)
    }
}
