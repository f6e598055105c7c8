/*
 * Builds the same text as VoteResponseLogFunction from the VoteResponse class reference and the
 * network result, built only when invoked.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.core.data.models.VoteResponse
import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VoteResponseLogFunctionTwo(
    private val networkResult: NetworkResult,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any =
        "Type: ${VoteResponse::class} , network Result: $networkResult "
}
