package app.blaze.internal

import com.ixsafen.blazesdk.widgets.ui.WidgetItemCustomView

/** Disposes the widget item's image disposable, if there is one. */
private class WidgetImageDisposer(
    private val view: WidgetItemCustomView
) : () -> Unit? {

    override fun invoke(): Unit? =
        view.widgetImageDisposable?.dispose()
}
