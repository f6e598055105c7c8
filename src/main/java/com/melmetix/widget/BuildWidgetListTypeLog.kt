/*
 * Builds a debug message that names the PublishedWidgetListResponse class beside the raw network
 * result, which BuildWidgetListResultParser logs before parsing.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.widget.data.models.PublishedWidgetListResponse
import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

class BuildWidgetListTypeLog(private val networkResult: NetworkResult):
    Function0<Any> {
    override fun invoke(): Any {
        val type = PublishedWidgetListResponse::class
        return "Type: $type , network Result: $networkResult "
    }
}
