/*
 * Fetches one profile's entry on a leaderboard through two chained GET requests. The leaderboard
 * detail URL comes from the SDK configuration template, and its response is parsed into a
 * LeaderBoardResource. That resource's entry template then gives the second URL, whose response
 * becomes the returned LeaderBoardEntry. Both responses take the same route: success bodies are
 * parsed with Gson on the IO dispatcher, and errors are thrown.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Failures are thrown, never returned: an HTTP error becomes a MelmeTixException, and network or
 * unknown errors rethrow their own exception. Callers must catch, and the second request is made
 * only if the first one parsed successfully.
 */
internal suspend fun getLeaderBoardEntryForProfile(
    leaderboardId: String,
    client: InternalMelmeTixLeaderBoardClient,
    profileId: String,
    profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>
): LeaderBoardEntry {
    // Every occurrence of {leaderboard_id} is replaced. For example, a template ending in
    // /leaderboards/{leaderboard_id} with id "abc" gives /leaderboards/abc, and a template without
    // the placeholder is used unchanged.
    val url =
        profileAndConfig.second.leaderboardDetailUrlTemplate.replace("{leaderboard_id}", leaderboardId)
    val networkResult = client.networkApiClient.get(url)
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
    // Only the parsing and error mapping run on Dispatchers.IO; the request above is awaited in
    // the caller's context.
    val programResource = withContext(Dispatchers.IO) {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "Type: ${LeaderBoardResource::class} , network Result: $networkResult "
        }
        when (networkResult) {
            is NetworkResult.Success -> {
                // An empty body is swapped for "{}" so Gson builds a LeaderBoardResource with
                // default fields; Gson would give null for empty input, and the template lookup
                // below would then fail.
                val body = networkResult.data.ifEmpty { "{}" }
                gson.fromJson<LeaderBoardResource>(
                    body,
                    object : TypeToken<LeaderBoardResource>() {}.type
                )
            }
            is NetworkResult.Error -> {
                // HTTP errors become a MelmeTixException carrying the error body; network and
                // unknown errors rethrow their own exception unchanged.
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

    // The entry URL comes from the first response, not from configuration, so this step depends on
    // the leaderboard lookup having succeeded.
    val entryDetailUrl =
        programResource.entryDetailUrlTemplate.replace("{profile_id}", profileId)
    val entryNetworkResult = client.networkApiClient.get(entryDetailUrl)
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $entryNetworkResult" }
    // Same parse-or-throw handling as the leaderboard step, now targeting LeaderBoardEntry.
    return withContext(Dispatchers.IO) {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "Type: ${LeaderBoardEntry::class} , network Result: $entryNetworkResult "
        }
        when (entryNetworkResult) {
            is NetworkResult.Success -> {
                val body = entryNetworkResult.data.ifEmpty { "{}" }
                gson.fromJson(
                    body,
                    object : TypeToken<LeaderBoardEntry>() {}.type
                )
            }
            is NetworkResult.Error -> {
                // Error mapping mirrors the first request, so the exception type alone does not
                // show which of the two requests failed.
                throw when (entryNetworkResult) {
                    is NetworkResult.Error.HttpError -> MelmeTixException(
                        entryNetworkResult.errorBody ?: "Some Error has Occurred"
                    )
                    is NetworkResult.Error.NetworkError -> entryNetworkResult.exception
                    is NetworkResult.Error.UnknownError -> entryNetworkResult.exception
                }
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
