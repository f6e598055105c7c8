/*
 * A function object that, when invoked, renders the given NetworkResult as a log message.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

private class EntryProcessResultLog(val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }

}
