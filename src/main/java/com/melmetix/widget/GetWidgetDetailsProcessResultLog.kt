/*
 * Builds a debug message from a widget details NetworkResult's text.
 */
package com.melmetix.widget

import com.melmetix.network.NetworkResult

class GetWidgetDetailsProcessResultLog(private val processResult: NetworkResult) :
    (() -> Any?) {
    override fun invoke(): Any? {
        return "Process Result: $processResult"
    }
}
