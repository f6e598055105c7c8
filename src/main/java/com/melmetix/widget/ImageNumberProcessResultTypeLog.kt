/*
 * Builds, when invoked, a debug message naming the Option class reference alongside the network
 * result being processed.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.widget.model.Option
import com.melmetix.network.NetworkResult

internal class ImageNumberProcessResultTypeLog(
    private val networkResult: NetworkResult
) : Function0<Any> {
    override fun invoke(): Any {
        return "Type: ${Option::class} , network Result: $networkResult "
    }
}
