/*
 * Turns a network result into a gamification profile, or throws an exception when the result is an
 * error. It logs the incoming result at debug level first, then maps a success body through Gson
 * and the profile type token.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.data.models.ProgramGamificationProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun processGamificationRewardResult(networkResult: NetworkResult): ProgramGamificationProfile {
    log(CoroutineScope::class.java, LogLevel.Debug, GamificationRewardResultTypeLog(networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is replaced by "{}" so Gson builds an empty profile object instead of
            // returning null for empty input.
            gson.fromJson(networkResult.data.ifEmpty { "{}" }, GamificationRewardProfileTypeToken().type)
        }

        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> networkResult.exception
            is NetworkResult.Error.UnknownError -> networkResult.exception
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
