package com.melmetix.engagementsdk.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.core.services.messaging.proxies.WidgetLifeCycleEventsListener
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.viewModel.PollWidgetViewModel
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates

/**
 * Shows one widget with options (a poll, an emoji slider): its question and a row per option. It
 * goes READY, INTERACTING (a tap on a row votes), then RESULTS (each row shows its share of the
 * votes as a bar and a percentage, updated as the realtime results come), telling its lifecycle
 * listener of each step. Colours come from applyTheme (widgets.poll of a theme JSON, "RRGGBB").
 */
class WidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var listener: WidgetLifeCycleEventsListener? = null
    private var viewModel: PollWidgetViewModel? = null
    private var theme: JsonObject? = null
    private var enableDefaultWidgetTransition = true
    private var allowWidgetSwipeToDismiss = true
    private var showTimer = true

    var state: WidgetStates = WidgetStates.READY
        private set

    private val title = TextView(context)
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(title)
        addView(rows)
    }

    fun setEnableDefaultWidgetTransition(enable: Boolean) {
        enableDefaultWidgetTransition = enable
    }

    fun setAllowWidgetSwipeToDismiss(allow: Boolean) {
        allowWidgetSwipeToDismiss = allow
    }

    fun setShowTimer(show: Boolean) {
        showTimer = show
    }

    fun applyTheme(themeJson: JsonObject) {
        theme = themeJson
        render()
    }

    fun setWidgetLifeCycleEventsListener(widgetLifeCycleEventsListener: WidgetLifeCycleEventsListener) {
        listener = widgetLifeCycleEventsListener
    }

    /**
     * Shows the widget. The same widget again only takes the newer data; another one starts over
     * at READY. With showWithInteractionData the profile's earlier vote is loaded and, when there
     * is one, the widget goes straight to RESULTS.
     */
    fun displayWidget(sdk: EngagementSDK, widgetResource: Resource, showWithInteractionData: Boolean) {
        viewModel?.takeIf { it.resource.id == widgetResource.id }?.let { return it.update(widgetResource) }
        viewModel?.clear()
        val model = PollWidgetViewModel(sdk, widgetResource, ::render)
        viewModel = model
        state = WidgetStates.READY
        render()
        listener?.onWidgetPresented(widgetResource)
        listener?.onWidgetStateChange(state, widgetResource)
        if (showWithInteractionData) {
            model.loadInteraction { voted -> if (voted && viewModel === model) moveTo(WidgetStates.RESULTS) }
        }
    }

    /** READY to INTERACTING to RESULTS to FINISHED; FINISHED stays. */
    fun moveToNextState() {
        moveTo(WidgetStates.entries[minOf(state.ordinal + 1, WidgetStates.FINISHED.ordinal)])
    }

    private fun moveTo(next: WidgetStates) {
        if (next == state) return
        state = next
        render()
        viewModel?.resource?.let { listener?.onWidgetStateChange(next, it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.clear()
        viewModel = null
    }

    /** A tap votes while the widget takes answers, or while it shows the results of one's own vote. */
    private fun onOptionClicked(optionId: String) {
        val model = viewModel ?: return
        if (state != WidgetStates.INTERACTING && !(state == WidgetStates.RESULTS && model.vote != null)) return
        listener?.onUserInteract(model.resource)
        model.vote(optionId) { recorded ->
            if (recorded && viewModel === model) {
                moveTo(WidgetStates.RESULTS)
                render()
                listener?.onWidgetInteractionCompleted(model.resource)
            }
        }
    }

    private fun themeColor(part: String, key: String, fallback: Int): Int =
        runCatching {
            var node = theme!!.getAsJsonObject("widgets").getAsJsonObject("poll").getAsJsonObject(part)
            if (key == "background") node = node.getAsJsonObject("background")
            Color.parseColor("#" + node.get(if (key == "background") "color" else key).asString)
        }.getOrDefault(fallback)

    private fun render() {
        val model = viewModel ?: return
        val resource = model.resource
        title.text = resource.question.orEmpty()
        title.setTextColor(themeColor("title", "fontColor", Color.BLACK))
        rows.removeAllViews()
        val options = resource.options.orEmpty()
        val total = options.sumOf { it.voteCount }
        val showResults = state == WidgetStates.RESULTS || state == WidgetStates.FINISHED
        options.forEach { option ->
            val selected = model.vote?.optionId == option.id
            val share = if (total == 0) 0 else Math.round(option.voteCount * 100f / total)
            val row = FrameLayout(context).apply {
                tag = option.id
                setBackgroundColor(themeColor(if (selected) "selectedOption" else "unselectedOption", "background", Color.LTGRAY))
                setOnClickListener { onOptionClicked(option.id) }
            }
            if (showResults) {
                // The bar: a share-wide coloured part and the rest of the row left clear.
                row.addView(LinearLayout(context).apply {
                    addView(View(context).apply {
                        setBackgroundColor(themeColor(if (selected) "selectedOptionBar" else "unselectedOptionBar", "background", Color.GRAY))
                    }, LayoutParams(0, LayoutParams.MATCH_PARENT, share.toFloat()))
                    addView(View(context), LayoutParams(0, LayoutParams.MATCH_PARENT, (100 - share).toFloat()))
                }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            row.addView(TextView(context).apply {
                text = if (showResults) "${option.description.orEmpty()}  $share%" else option.description.orEmpty()
                gravity = Gravity.CENTER_VERTICAL
                setPadding(24, 24, 24, 24)
                setTextColor(themeColor(if (selected) "selectedOptionDescription" else "unselectedOptionDescription", "fontColor", Color.BLACK))
            })
            rows.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 8 })
        }
    }
}
