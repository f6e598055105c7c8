/*
 * Implements Function0<String>, so invoking it yields a "Process Result" log line for the stored
 * network result.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

class ReactionCountsProcessResultLog(private val networkResult: NetworkResult) : Function0<String> {
    override fun invoke(): String {
        return "Process Result: $networkResult"
    }
}
