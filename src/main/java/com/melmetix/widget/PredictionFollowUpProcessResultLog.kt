/*
 * Lazily formats a prediction follow-up process result into a debug message string.
 */
package com.melmetix.widget

import com.melmetix.network.NetworkResult

internal class PredictionFollowUpProcessResultLog(
    private val processResult: NetworkResult
) : Function0<Any> {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
