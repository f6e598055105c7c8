package com.melmetix.widget

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

class DeleteWidgetTypeLog(private val networkResult: NetworkResult):
    Function0<Any> {
    /**
     * Logs the MelmeTixEmptyResponse target type beside the raw network result.
     */
    override fun invoke(): Any {
        val type = MelmeTixEmptyResponse::class
        return "Type: $type , network Result: $networkResult "
    }
}
