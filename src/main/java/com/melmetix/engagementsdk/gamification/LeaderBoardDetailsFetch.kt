/*
 * Fetches one leaderboard's details and parses them into a LeaderBoardResource. invoke builds the
 * URL from the configuration's detail template and sends a GET through the client's network API.
 * It then logs the raw result and switches to Dispatchers.Default, where a success body is parsed
 * with gson and an error is thrown. It must run inside a coroutine, because withContext suspends.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LeaderBoardDetailsFetch (private val leaderBoardId: String, private val client : InternalMelmeTixLeaderBoardClient) {
    suspend operator fun invoke(pair: Pair<MelmeTixProfile, SdkConfiguration>): LeaderBoardResource {
        // Each "{leaderboard_id}" in the template becomes this instance's id. For example,
        // ".../boards/{leaderboard_id}" with id "abc" turns into ".../boards/abc". A template
        // without the placeholder is used unchanged.
        val resourceUrl = pair.second.leaderboardDetailUrlTemplate.replace(
            "{leaderboard_id}",
            leaderBoardId
        )
        val result = client.networkApiClient.get(resourceUrl)
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${LeaderBoardResource::class} , network Result: $result "
            }
            // HTTP errors throw a MelmeTixException with the error body, or a fixed message if it
            // is null. Network and unknown errors rethrow their own exception.
            when (result) {
                is NetworkResult.Success -> {
                    // An empty body becomes "{}", since Gson returns null for empty input.
                    val json = if (result.data.isEmpty()) "{}" else result.data
                    gson.fromJson(json, object : TypeToken<LeaderBoardResource>() {}.type)
                }
                is NetworkResult.Error -> throw when (result) {
                    is NetworkResult.Error.HttpError -> MelmeTixException(
                        result.errorBody ?: "Some Error has Occurred"
                    )
                    is NetworkResult.Error.NetworkError -> result.exception
                    is NetworkResult.Error.UnknownError -> result.exception
                }
                else -> {
                    throw MelmeTixException("Unknown Error has occurred")
                }
            }
        }
    }

}
