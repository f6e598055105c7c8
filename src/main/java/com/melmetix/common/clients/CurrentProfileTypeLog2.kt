/*
 * Supplier of the debug text CurrentProfileProcessResult2 logs: the MelmeTixProfile class and the
 * network result.
 */
package com.melmetix.common.clients

import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult

internal class CurrentProfileTypeLog2(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any = """Type: ${MelmeTixProfile::class} , network Result: $networkResult """
}
