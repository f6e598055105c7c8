/*
 * Fetches reaction packs over the network with a fixed auth key and turns the responses into
 * objects. Each method sends a GET through the network client, logs the result, then parses the
 * JSON with the shared gson instance on the default dispatcher. An HTTP error becomes a
 * MelmeTixException, and network or unknown errors rethrow their own exception.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReactionPackRepository(
    private val authKey: String,
    private val reactionPackDetailUrlTemplate: String,
    private val reactionPackUrl: String,
    private val networkApiClient: NetworkApiClient
) {

    suspend fun getReactionPackDetails(reactionPackId: String): ReactionPack {
        // Replaces every case-sensitive "{reaction_pack_id}" in the template with the raw id, so a
        // template without that placeholder is requested unchanged.
        val reactionPackDetailUrl =
            reactionPackDetailUrlTemplate.replace("{reaction_pack_id}", reactionPackId, false)
        val result = networkApiClient.get(reactionPackDetailUrl, authKey)
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
        // Parsing runs on Dispatchers.Default so JSON decoding stays off the caller's dispatcher;
        // the GET above runs in the caller's context.
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${ReactionPack::class} , network Result: $result "
            }
            when (result) {
                is NetworkResult.Success -> {
                    // An empty body is read as "{}", which gives a ReactionPack whose fields gson
                    // leaves unset instead of a parse failure.
                    gson.fromJson<ReactionPack>(
                        result.data.ifEmpty { "{}" },
                        object : TypeToken<ReactionPack>() {}.type
                    )
                }
                is NetworkResult.Error -> {
                    when (result) {
                        is NetworkResult.Error.HttpError -> {
                            // A null error body falls back to a generic message, so the thrown
                            // exception always has a message.
                            throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                        }
                        is NetworkResult.Error.NetworkError -> {
                            throw result.exception
                        }
                        is NetworkResult.Error.UnknownError -> {
                            throw result.exception
                        }
                    }
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }

    suspend fun getReactionPacks(url: String?): PaginationResponse<ReactionPack> {
        // A null url requests the first page at reactionPackUrl; any other url is requested as
        // given.
        val result = networkApiClient.get(url ?: reactionPackUrl, authKey)
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${PaginationResponse::class} , network Result: $result "
            }
            when (result) {
                is NetworkResult.Success -> {
                    // The TypeToken keeps the generic argument, so the items are built as
                    // ReactionPack objects rather than raw maps.
                    gson.fromJson(
                        result.data.ifEmpty { "{}" },
                        object : TypeToken<PaginationResponse<ReactionPack>>() {}.type
                    )
                }
                is NetworkResult.Error -> {
                    when (result) {
                        is NetworkResult.Error.HttpError -> {
                            throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                        }
                        is NetworkResult.Error.NetworkError -> {
                            throw result.exception
                        }
                        is NetworkResult.Error.UnknownError -> {
                            throw result.exception
                        }
                    }
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
