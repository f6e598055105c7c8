/*
 * Zero-argument factory that builds a new horizontal, non-reversed LinearLayoutManager for the
 * stored context on every call.
 */
package app.blaze.internal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalLayoutManagerFactory(private  val context: Context): Function0<LinearLayoutManager> {
    override fun invoke(): LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}
