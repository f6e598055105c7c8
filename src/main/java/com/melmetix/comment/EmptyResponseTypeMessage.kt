/*
 * Builds processEmptyResponse's debug line naming MelmeTixEmptyResponse and the network result.
 */
package com.melmetix.comment

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult

internal fun emptyResponseTypeMessage(networkResult: NetworkResult): String =
    "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
