package com.ixsafen.blazesdk.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.blaze.internal.BlazeWidgetItemsAdapter
import app.blaze.internal.WidgetItemUi
import app.blaze.internal.WidgetListHolder
import app.blaze.internal.WidgetListInflater
import app.blaze.internal.WidgetViewModel
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.custom_views.BlazeRecyclerView
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

/**
 * A stories or moments widget: a list of items laid out by the subclass (row or grid), fed by a
 * view model kept in the screen's view model store under the widget's id, so that it outlives a
 * recomposition or a configuration change.
 */
abstract class BlazeBaseWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    internal val binding: WidgetListHolder = WidgetListInflater(context, this).invoke()

    val listView: BlazeRecyclerView
        get() = binding.blazeWidgetsListRV

    @get:JvmName("widgetLayoutValue")
    @set:JvmName("widgetLayoutValue")
    lateinit var widgetLayout: BlazeWidgetLayout

    var thumbnailSize: String? = null
    var thumbnailAspectRatio: String? = null
    var thumbnailType: String? = null
    var widgetSize: String? = null

    val accessibilityIdentifierPrefix: String
        get() = "blaze_widget"

    private var ownStore: ViewModelStore? = null

    abstract fun getWidgetLayoutManager(): RecyclerView.LayoutManager

    abstract fun getWidgetType(): WidgetType

    abstract fun getItemDecoration(): RecyclerView.ItemDecoration

    fun getWidgetLayout(): BlazeWidgetLayout = widgetLayout

    internal abstract val widgetViewModel: WidgetViewModel

    internal val itemsAdapter by lazy {
        BlazeWidgetItemsAdapter({ widgetLayout }, getWidgetType() == WidgetType.ROW) { onItemClicked(it) }
    }

    internal abstract fun onItemClicked(position: Int)

    /** The screen's view model store, or one of the widget's own when it stands outside a screen. */
    internal fun <T : WidgetViewModel> obtainViewModel(key: String, type: Class<T>): T {
        val owner = findViewTreeViewModelStoreOwner() ?: object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore = ownStore ?: ViewModelStore().also { ownStore = it }
        }
        return ViewModelProvider(owner)[key, type]
    }

    /** Lays the list out and starts loading; called once the widget is attached and set up. */
    internal fun startWidget() {
        listView.layoutManager = getWidgetLayoutManager()
        if (listView.itemDecorationCount == 0) listView.addItemDecoration(getItemDecoration())
        listView.adapter = itemsAdapter
        setPaddingRelative(widgetLayout.margins.start.toPx, widgetLayout.margins.top.toPx, widgetLayout.margins.end.toPx, widgetLayout.margins.bottom.toPx)
        widgetViewModel.load()
    }

    internal fun showItems(items: List<WidgetItemUi>) {
        val max = widgetLayout.maxDisplayItemsCount
        itemsAdapter.items = if (max != null) items.take(max) else items
        listView.tag = "${accessibilityIdentifierPrefix}_loaded_list"
    }

    internal val lifecycleOwnerOrNull
        get() = findViewTreeLifecycleOwner()
}
