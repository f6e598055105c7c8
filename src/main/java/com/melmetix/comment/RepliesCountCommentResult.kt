/*
 * Converts a NetworkResult into a single Comment, or throws. It logs the result at debug level,
 * then parses a success body with the shared Gson instance using the type from
 * repliesCountCommentType. HTTP errors become MelmeTixException. Network and unknown errors
 * rethrow the exception they already carry. Any other result type also throws.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Each call creates a new anonymous TypeToken subclass; the subclass is what keeps Comment as the
 * generic argument Gson reads.
 */
internal fun repliesCountCommentType(): TypeToken<Comment> =
    object : TypeToken<Comment>() {}
internal suspend fun repliesCountCommentResult(
            networkResult: NetworkResult
            ): Comment {
                // The lambda defers building the message until the logger needs it; the
                // CoroutineScope class is only the log tag.
                log(CoroutineScope::class.java,LogLevel.Debug,{"Type: ${Comment::class} , network Result: $networkResult "})
                return when (networkResult) {
                    is NetworkResult.Success -> {
                        val jsonString = networkResult.data
                        // If the body is empty, "{}" is used instead. For example, data "" parses
                        // as "{}" into a Comment with no fields set from JSON, instead of null.
                        val response = if (jsonString.isEmpty()) {
                            "{}"
                        } else {
                            jsonString
                        }
                        // The Type from the token tells Gson to build a Comment from the JSON.
                        gson.fromJson(response, repliesCountCommentType().type)
                    }
                    is NetworkResult.Error -> {
                        // Transport and unknown failures rethrow their own exception; HTTP
                        // failures become a MelmeTixException carrying the error body.
                        throw when (networkResult) {
                            is NetworkResult.Error.NetworkError -> {
                                networkResult.exception
                            }
                            is NetworkResult.Error.HttpError -> {
                                // errorBody may be null; then the fixed fallback text becomes the
                                // exception message.
                                MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                            }
                            is NetworkResult.Error.UnknownError -> {
                                networkResult.exception
                            }
                        }
                    }
                    else -> {
                        // This catches any NetworkResult subtype outside Success and Error and
                        // turns it into an exception.
                        throw MelmeTixException("Unknown Error has occurred")
                    }
                }
            }
