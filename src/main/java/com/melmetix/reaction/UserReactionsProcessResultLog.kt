package com.melmetix.reaction

import com.melmetix.network.NetworkResult

/**
 * Invoking it returns a "Process Result" log string for the held user-reactions network result.
 */
class UserReactionsProcessResultLog(private val networkResult: NetworkResult) : Function0<String> {
    override fun invoke(): String {
        return "Process Result: $networkResult"
    }
}
