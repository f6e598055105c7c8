package com.ixsafen.blazesdk.data_source

/** What a widget or player shows: the items carrying some labels, or the items of given ids. */
sealed class BlazeDataSourceType {

    /** Sent to the server as the labels or ids parameter, and the key of the cached items. */
    abstract val stringRepresentation: String

    /** Names the source in analytics events. */
    val analyticsLabelExpressionRepresentation: String
        get() = stringRepresentation

    data class Labels @JvmOverloads constructor(
        val labels: BlazeWidgetLabel,
        val maxItems: Int? = null,
        val labelsPriority: List<BlazeWidgetLabel>? = null,
        val orderType: BlazeOrderType? = null,
    ) : BlazeDataSourceType() {
        override val stringRepresentation: String
            get() = labels.stringLabelExpression
    }

    data class Ids @JvmOverloads constructor(
        val ids: List<String>,
        val orderType: BlazeOrderType? = null,
    ) : BlazeDataSourceType() {
        override val stringRepresentation: String
            get() = ids.joinToString(",")
    }
}
