/*
 * Invoking it returns a "Process Result" log string for the held reaction-spaces network result.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

class ReactionSpacesProcessResultLog(private val networkResult: NetworkResult) : Function0<String> {
    override fun invoke(): String {
        return "Process Result: $networkResult"
    }
}
