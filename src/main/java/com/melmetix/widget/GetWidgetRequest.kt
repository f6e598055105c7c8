/*
 * Names the widget to fetch. Note that it takes the id first, while DeleteWidgetRequest takes the
 * type first.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.widget.WidgetType

data class GetWidgetRequest(
    val id: String,
    val type: WidgetType
)
