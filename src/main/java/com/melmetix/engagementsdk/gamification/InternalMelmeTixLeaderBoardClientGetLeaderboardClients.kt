/*
 * Builds a LeaderboardClient for the leaderboard at one index of an id list by making two GET
 * calls in order. The first fetches the leaderboard detail from the configuration's URL template.
 * The second fetches the profile's entry from the URL template carried in that detail, so it runs
 * only after the first response parses. Each response is parsed with gson on the IO dispatcher,
 * and every error result is thrown instead of returned. The result joins the detail's id, name and
 * reward with the entry's rank, percentile and score, plus the client's delegate.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.engagementsdk.core.data.models.LeaderboardClient
import com.melmetix.engagementsdk.core.data.models.LeaderboardPlacement
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * index must lie within leaderBoardId, or the lookup throws IndexOutOfBoundsException; pair.first
 * supplies the profile id and pair.second the detail URL template.
 */
internal suspend fun getLeaderboardClient(
    self: InternalMelmeTixLeaderBoardClient,
    leaderBoardId: List<String>,
    index: Int,
    pair: Pair<MelmeTixProfile, SdkConfiguration>
): LeaderboardClient {
    // Every "{leaderboard_id}" in the template is replaced; a template without that placeholder is
    // used unchanged.
    val leaderboardDetailUrl: String =
        pair.second.leaderboardDetailUrlTemplate.replace(
            "{leaderboard_id}",
            leaderBoardId[index]
        )

    val leaderboardDetailResult: NetworkResult = self.networkApiClient.get(leaderboardDetailUrl)

    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $leaderboardDetailResult" }

    val leaderboardDetailItem: LeaderBoardResource =
        withContext(Dispatchers.IO) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${LeaderBoardResource::class} , network Result: ${leaderboardDetailResult} "
            }
            return@withContext when (leaderboardDetailResult) {
                is NetworkResult.Success -> {
                    // An empty body is parsed as "{}", so gson returns an object with unset fields
                    // rather than null.
                    gson.fromJson<LeaderBoardResource>(
                        leaderboardDetailResult.data.ifEmpty { "{}" },
                        object :
                            TypeToken<LeaderBoardResource>() {}.type
                    )
                }

                is NetworkResult.Error -> {
                    // An HttpError becomes a MelmeTixException carrying the error body, or a
                    // fallback message when the body is null; NetworkError and UnknownError
                    // rethrow their own wrapped exception.
                    throw when (leaderboardDetailResult) {
                        is NetworkResult.Error.HttpError -> {
                            MelmeTixException(
                                leaderboardDetailResult.errorBody ?: "Some Error has Occurred"
                            )
                        }

                        is NetworkResult.Error.NetworkError ->
                            leaderboardDetailResult.exception

                        is NetworkResult.Error.UnknownError -> leaderboardDetailResult.exception
                    }
                }

                else -> {
                    // Reached by any NetworkResult that is neither Success nor Error.
                    throw MelmeTixException("Unknown Error has occurred")
                }
            }
        }

    // call leaderboard entry
    val url = leaderboardDetailItem.entryDetailUrlTemplate.replace(
        "{profile_id}",
        pair.first.id
    )

    // call leaderboard entry
    val result = self.networkApiClient.get(url)

    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }

    // Same parse-or-throw handling as the detail call, applied to the profile's entry.
    val item: LeaderBoardEntry =
        withContext(Dispatchers.IO) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${LeaderBoardEntry::class} , network Result: $result "
            }
            return@withContext when (result) {
                is NetworkResult.Success -> {
                    gson.fromJson<LeaderBoardEntry>(
                        result.data.ifEmpty { "{}" },
                        object :
                            TypeToken<LeaderBoardEntry>() {}.type
                    )
                }

                is NetworkResult.Error -> {
                    throw when (result) {
                        is NetworkResult.Error.HttpError -> {
                            MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                        }

                        is NetworkResult.Error.NetworkError ->
                            result.exception

                        is NetworkResult.Error.UnknownError -> result.exception
                    }
                }

                else -> {
                    throw MelmeTixException("Unknown Error has occurred")
                }
            }
        }

    // percentileRank is stored as text; the !! throws NullPointerException when
    // leaderboardDelegate is null, even after both calls succeeded.
    return LeaderboardClient(
        leaderboardDetailItem.id,
        leaderboardDetailItem.name,
        leaderboardDetailItem.rewardItem,
        LeaderboardPlacement(
            item.rank,
            item.percentileRank.toString(),
            item.score
        ),
        self.leaderboardDelegate!!
    )
}
