/*
 * Turns a network result into a page of smart contract details. A small class alongside it prints
 * the result as a message when invoked. Success bodies are parsed as JSON, and every error case
 * becomes a thrown exception.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.SmartContractDetails
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal class SmartContractsProcessResult(private val processResult: NetworkResult) :
    () -> String {
    override fun invoke(): String = "Process Result: $processResult"
}

internal fun processSmartContractsResult(networkResult: NetworkResult): PaginationResponse<SmartContractDetails> {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
    when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is parsed as {}, which gives a page with default fields instead of
            // Gson's null for empty input.
            return gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object :
                    TypeToken<PaginationResponse<SmartContractDetails>>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // HTTP errors use the error body, or a fixed message when it is null. The other two
            // cases reuse the exception they already carry.
            val exception = when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody
                        ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
            throw exception
        }
        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
