/*
 * Applies the language to the given context through the view model, then runs onDone, in that
 * order.
 */
package app.webview

import android.content.Context

class ClearAndCallback(private val model: WebViewModuleViewModel,private val context: Context,private val onDone:()->Unit):() -> Unit {
    override fun invoke(){
        model.applyLanguage(context)
        onDone()
    }
}
