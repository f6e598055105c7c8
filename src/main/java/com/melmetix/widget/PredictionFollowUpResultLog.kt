/*
 * Returns, on each invoke, a message string that embeds the network result's string form after a
 * fixed prefix.
 */
package com.melmetix.widget

import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

class PredictionFollowUpResultLog(private val networkResult: NetworkResult):
    Function0<Any> {

    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
