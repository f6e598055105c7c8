/*
 * Supplier of the debug text BlockProfileProcessResult logs: the BlockedInfo class and the network
 * result.
 */
package com.melmetix.common.clients

import com.melmetix.common.model.BlockedInfo
import com.melmetix.network.NetworkResult

internal class BlockProfileTypeLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any = """Type: ${BlockedInfo::class} , network Result: $networkResult """
}
