/*
 * Supplies a view factory that ignores the given Context and always returns the same row view
 * instance.
 */
package app.blaze.internal

import android.content.Context
import com.ixsafen.blazesdk.features.moments.widgets.row.BlazeMomentsWidgetRowView

internal class MomentsRowViewProvider(
    private val view: BlazeMomentsWidgetRowView,
) : (Context) -> BlazeMomentsWidgetRowView {
    override fun invoke(context: Context): BlazeMomentsWidgetRowView {
        return view
    }
}
