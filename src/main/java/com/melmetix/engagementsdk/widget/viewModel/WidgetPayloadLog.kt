/*
 * Lazily builds log text naming a widget type, the payload's id and a widget id.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.google.gson.JsonObject

internal class WidgetPayloadLog(private val widgetType: String, private val payload: JsonObject, private val widgetId: String) :
    () -> Any {
    /**
     * The payload's "id" is read only when this text is built, not when the object is constructed.
     */
    override fun invoke() = "widgetType:$widgetType, id:${payload.get("id").asString}, widgetId:$widgetId"
}
