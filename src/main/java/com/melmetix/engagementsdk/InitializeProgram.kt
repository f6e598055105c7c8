/*
 * Loads the session's program after the profile and configuration pair is ready. It first reports
 * the session, the username and the configuration name to analytics. When a programId is set, it
 * fetches the program detail URL built from the configuration template and parses the response
 * into a ProgramModel on the default dispatcher. The parsed program then feeds the repository, the
 * reward-type flow, the reward item cache and the gamification flag, and that flag decides whether
 * the program rank is fetched. Realtime messaging is set up only when the program enables it.
 */
package com.melmetix.engagementsdk

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.ProgramModel
import com.melmetix.engagementsdk.core.data.models.RewardsType
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContentSession.initializeProgram() {
    val configurationProfilePair = configurationProfilePairOnce.invoke()
    val config = configurationProfilePair.second
    log(CoroutineScope::class.java, LogLevel.Debug) { "analyticService created" }
    val profile = configurationProfilePair.first
    /*Initiate the service*/
    analyticService.trackSession(profile.id)
    analyticService.trackUsername(profile.nickname)
    analyticService.trackConfiguration(config.name)
    if (programId.isNotEmpty()) {
        // Every {program_id} placeholder is replaced, so programId abc puts abc in place of each
        // occurrence.
        val programUrl = config.programDetailUrlTemplate.replace("{program_id}", programId)
        val networkResult = networkApiClient.get(programUrl)
            .also { log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $it" } }
        val programJsonString: ProgramModel =
            withContext(Dispatchers.Default) {
                log(CoroutineScope::class.java, LogLevel.Debug) {
                    "Type: ${ProgramModel::class} " +
                        ", network Result: $networkResult "
                }
                // An empty success body is parsed as an empty JSON object instead of failing.
                // Every error result, and any other result type, is thrown.
                when (networkResult) {
                    is NetworkResult.Success ->
                        gson.fromJson<ProgramModel>(
                            networkResult.data.ifEmpty { "{}" },
                            object : TypeToken<ProgramModel>() {}.type
                        )
                    is NetworkResult.Error ->
                        throw when (networkResult) {
                            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                            is NetworkResult.Error.NetworkError -> networkResult.exception
                            is NetworkResult.Error.UnknownError -> networkResult.exception
                        }
                    else -> {
                        throw MelmeTixException("Unknown Error has occurred")
                    }
                }
            }
        // This point is reached only after a successful parse, because each error branch above
        // throws and skips these updates.
        programRepository.setProgram(programJsonString)
        rewardTypeFlow.value = programJsonString.rewardsType

        updateRewardItemCache(programJsonString.rewardItems)

        // Gamification is on for any rewards type other than the NONE key, and this flag gates the
        // rank fetch below.
        isGamificationEnabled = programJsonString.rewardsType != RewardsType.NONE.key

        if (programJsonString.pubnubEnabled) {
            initializeWidgetMessaging(
                programJsonString.subscribeChannel,
                config,
                profile.id,
                profile.accessToken
            )
        } else {
            log(CoroutineScope::class.java, LogLevel.Debug) { "Pubnub not enabled" }
        }

        if (isGamificationEnabled) {
            programRepository.fetchProgramRank()
        }
        startObservingForGamificationAnalytics(
            analyticService,
            programRepository.programGamificationProfileFlow,
            programRepository.rewardType
        )
        isReceivingRealtimeUpdates = true
    }
}
