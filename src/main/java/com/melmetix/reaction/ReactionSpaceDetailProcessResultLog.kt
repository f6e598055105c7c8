/*
 * Invoking it returns a "Process Result" log string for the reaction-space-detail network result
 * it holds.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

class ReactionSpaceDetailProcessResultLog(private val networkResult: NetworkResult) : Function0<String> {
    override fun invoke(): String {
        return "Process Result: $networkResult"
    }
}
