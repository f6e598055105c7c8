/*
 * Builds, only when invoked, a debug message naming the DismissAllReports type alongside the raw
 * network result.
 */
package com.melmetix.comment

import com.melmetix.comment.models.DismissAllReports
import com.melmetix.network.NetworkResult

class DismissAllTypeLog(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Type: ${DismissAllReports::class} , network Result: $networkResult "
    }
}
