package com.melmetix.engagementsdk

import com.melmetix.engagementsdk.widget.data.models.PublishedWidgetListResponse
import com.melmetix.network.NetworkResult

/**
 * Message supplier used when logging widget list results; each call formats the
 * PublishedWidgetListResponse class and the raw network result.
 */
class WidgetListNetworkResultMessage(private val networkResult: NetworkResult) : () -> Any {

    override fun invoke(): Any {
        return "Type: ${PublishedWidgetListResponse::class} , network Result: $networkResult "
    }
}
