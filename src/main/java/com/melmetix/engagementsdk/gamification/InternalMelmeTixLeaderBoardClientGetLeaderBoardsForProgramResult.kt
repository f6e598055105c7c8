/*
 * Turns a program request's NetworkResult into a ProgramModel. It logs the result first, parses
 * success bodies with Gson and throws for errors, using the named log and TypeToken classes in
 * place of inline lambdas.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.core.data.models.ProgramModel
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * This is not a suspend function, so the parsing runs on whatever thread calls it.
 */
internal fun processProgramModelResult(networkResult: NetworkResult): ProgramModel {

    log(
        CoroutineScope::class.java,
        LogLevel.Debug,
        InternalMelmeTixLeaderBoardClientGetLeaderBoardsForProgramTypeLog(networkResult)
    )
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}" so Gson returns a ProgramModel with default fields rather
            // than null.
            val body = networkResult.data.ifEmpty { "{}" }
            gson.fromJson(
                body,
                InternalMelmeTixLeaderBoardClientGetLeaderBoardsForProgramTypeToken().type
            )
        }
        is NetworkResult.Error -> {
            // A null HTTP error body falls back to a fixed message; the other error kinds
            // propagate without wrapping.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
