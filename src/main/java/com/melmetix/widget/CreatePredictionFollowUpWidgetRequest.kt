/*
 * Names the widget to follow up, its type and the correct option; only sponsorIds has an explicit
 * snake_case JSON name.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.widget.WidgetType

data class CreatePredictionFollowUpWidgetRequest(
    val widgetId: String,
    val widgetType: WidgetType,
    val correctOptionId: String,
    @SerializedName("sponsor_ids") val sponsorIds: List<String>? = null
)
