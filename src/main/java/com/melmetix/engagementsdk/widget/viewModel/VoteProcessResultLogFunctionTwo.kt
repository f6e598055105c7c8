/*
 * Produces the same text as VoteProcessResultLogFunction: "Process Result: " plus the result's
 * toString, built only when invoked.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VoteProcessResultLogFunctionTwo(
    private val result: NetworkResult,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = "Process Result: $result"
}
