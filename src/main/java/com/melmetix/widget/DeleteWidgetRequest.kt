/*
 * Names the widget to delete by its type and id.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.widget.WidgetType

data class DeleteWidgetRequest(
    val type: WidgetType,
    val id: String
)
