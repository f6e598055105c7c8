/*
 * Builds a debug message that names the Resource class beside the raw network result, which
 * PredictionFollowUpResultParser logs before parsing.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

class PredictionFollowUpTypeLog(private val networkResult: NetworkResult):
    Function0<Any> {
    override fun invoke(): Any {
        val type = Resource::class
        return "Type: $type , network Result: $networkResult "
    }
}
