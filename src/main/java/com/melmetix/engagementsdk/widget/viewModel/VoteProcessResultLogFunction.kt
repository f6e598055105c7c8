/*
 * Builds, only when invoked, "Process Result: " followed by the result's toString.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VoteProcessResultLogFunction(
    private val result: NetworkResult,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = "Process Result: $result"
}
