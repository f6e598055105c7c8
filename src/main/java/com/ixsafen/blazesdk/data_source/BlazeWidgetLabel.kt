package com.ixsafen.blazesdk.data_source

/**
 * A label expression the SDK's server filters stories and moments by. [mustInclude] joins its
 * labels with "," and asks for items that carry every one of them.
 */
class BlazeWidgetLabel private constructor(val stringLabelExpression: String) {

    override fun equals(other: Any?): Boolean =
        other is BlazeWidgetLabel && other.stringLabelExpression == stringLabelExpression

    override fun hashCode(): Int = stringLabelExpression.hashCode()

    override fun toString(): String = stringLabelExpression

    companion object {
        @JvmStatic
        fun mustInclude(vararg labels: String): BlazeWidgetLabel =
            BlazeWidgetLabel(labels.joinToString(","))

        @JvmStatic
        fun mustInclude(vararg labels: BlazeWidgetLabel): BlazeWidgetLabel =
            BlazeWidgetLabel(labels.joinToString(",") { it.stringLabelExpression })
    }
}
