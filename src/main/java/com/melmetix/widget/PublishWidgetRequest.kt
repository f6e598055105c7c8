package com.melmetix.widget

import com.melmetix.engagementsdk.widget.WidgetType

/**
 * @param type The type of the widget you want to publish
 * @param id The id of the widget you want to publish
 * @param publishDelay The delay after which the widget will be published
 * @param programDateTime The program date time of the widget
 */
data class PublishWidgetRequest(
    val type: WidgetType,
    val id: String,
    val publishDelay: String?,
    val programDateTime: String?
)
