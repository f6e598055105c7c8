/*
 * Supplies a WidgetItemAdapter for a moments widget, built from the widget's container size
 * provider, layout, per-item style overrides, accessibility prefix, view type and widget id, with
 * a click handler and load tracker that are both bound to the same widget.
 */
package app.blaze.internal

import android.content.Context
import com.ixsafen.blazesdk.features.moments.widgets.base.BlazeBaseMomentsWidget

/**
 * Builds the item adapter of a moments widget.
 */
internal class MomentsAdapterFactory(
    private val widget: BlazeBaseMomentsWidget,
    private val context: Context,
) : Function0<WidgetItemAdapter> {
    override fun invoke(): WidgetItemAdapter {
        // widget.k() runs before any widget property is read for the adapter, and a new handler
        // and tracker are made on each call.
        widget.k()
        val handler = MomentsItemClickHandler(widget, context)
        val loadTracker = WidgetLoadTracker(widget)
        return WidgetItemAdapter(
            widget.containerSizeProviderForAdapter,
            widget.widgetLayout,
            widget.perItemStyleOverrides,
            handler,
            loadTracker,
            widget.accessibilityIdentifierPrefix,
            widget.viewType,
            widget.viewModel.widgetId(),
        )
    }
}
