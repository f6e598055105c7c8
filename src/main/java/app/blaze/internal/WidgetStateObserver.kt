/*
 * Drives a widget's display from LoadState2 changes: a loaded state shows the items, an error
 * state shows the error view, and EmptyDbUpdate shows loading. Each of these also tags the list
 * view with the state it is in.
 */
package app.blaze.internal

import androidx.lifecycle.Observer
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

internal class WidgetStateObserver(
    private val widget: BlazeBaseWidget
) : Observer<LoadState2> {
    override fun onChanged(state: LoadState2) {
        // EmptyDbQuery and any unlisted state return without touching the widget or its tag.
        when (state) {
            is LoadedState -> {
                widget.showItems(state.uiItems.toMutableList())
                widget.listView.apply {
                    // With the prefix "w", the tag becomes "w_loaded_list".
                    tag = "${widget.accessibilityIdentifierPrefix}_loaded_list"
                }
            }

            is ErrorState -> {
                widget.showError()
                widget.listView.apply {
                    tag = "${widget.accessibilityIdentifierPrefix}_error_list"
                }
            }

            is EmptyDbUpdate -> {
                widget.showLoading()
                widget.listView.apply {
                    tag = "${widget.accessibilityIdentifierPrefix}_loading_list"
                }
            }

            is EmptyDbQuery -> return

            else -> return
        }
    }
}
