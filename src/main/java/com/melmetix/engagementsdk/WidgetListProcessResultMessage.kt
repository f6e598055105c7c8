/*
 * Each invoke returns the held network result, prefixed with a "Process Result" label.
 */
package com.melmetix.engagementsdk

import com.melmetix.network.NetworkResult

class WidgetListProcessResultMessage(private val networkResult: NetworkResult) : () -> Any {

    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
