/*
 * Declares the asynchronous quest API: listing quests and their rewards, starting a quest for the
 * user, setting or incrementing task progress, changing task status and claiming rewards. Results
 * come back only through callbacks, never as return values. The companion's getInstance returns an
 * InternalMelmeTixQuestClient built from the configuration and profile Once holders, two coroutine
 * scopes and the network client, so callers can depend on the interface alone.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.gamification.InternalMelmeTixQuestClient
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

/**
 * Each operation comes in two forms. One takes a MelmeTixCallback, and the other takes a function
 * type that receives the result and an error String.
 */
interface IQuestsClient {

    /**
     * Fetches one page of quests, as chosen by the pagination, that match the given request
     * options.
     */
    fun getQuests(
        requestOptions: GetQuestsRequestOptions,
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<Quest>>,
    )

    fun getQuests(
        requestOptions: GetQuestsRequestOptions,
        pagination: MelmeTixPagination,
        callback: (List<Quest>?, String?) -> Unit,
    )

    /**
     * Starts the quest with this ID for the current user and returns the new UserQuest.
     */
    fun startUserQuest(
        questID: String,
        callback: MelmeTixCallback<UserQuest>,
    )

    fun startUserQuest(
        questID: String,
        callback: (UserQuest?, String?) -> Unit,
    )

    fun getUserQuests(
        requestOptions: GetUserQuestsRequestOptions,
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<UserQuest>>,
    )

    fun getUserQuests(
        requestOptions: GetUserQuestsRequestOptions,
        pagination: MelmeTixPagination,
        callback: (List<UserQuest>?, String?) -> Unit,
    )

    /**
     * Sets a task's progress to the given value, whereas incrementUserQuestTaskProgress adds to
     * it.
     */
    fun setUserQuestTaskProgress(
        userQuestTaskID: String,
        progress: Float,
        callback: MelmeTixCallback<UserQuest>,
    )

    fun setUserQuestTaskProgress(
        userQuestTaskID: String,
        progress: Float,
        callback: (UserQuest?, String?) -> Unit,
    )

    /**
     * Since customIncrement has a default but comes before the callback, which has none, a caller
     * can omit customIncrement only by naming the callback argument. In the lambda form, trailing
     * lambda syntax also works.
     */
    fun incrementUserQuestTaskProgress(
        userQuestTaskID: String,
        customIncrement: Float? = null,
        melmeTixCallback: MelmeTixCallback<UserQuest>,
    )

    fun incrementUserQuestTaskProgress(
        userQuestTaskID: String,
        customIncrement: Float? = null,
        melmeTixCallback: (UserQuest?, String?) -> Unit,
    )

    /**
     * Applies one status to every task ID in the list under a single user quest.
     */
    fun updateUserQuestTask(
        userQuestID: String,
        userQuestTaskIDs: List<String>,
        status: UserQuestStatus,
        callback: MelmeTixCallback<UserQuest>,
    )

    fun updateUserQuestTask(
        userQuestID: String,
        userQuestTaskIDs: List<String>,
        status: UserQuestStatus,
        callback: (UserQuest?, String?) -> Unit,
    )

    fun getQuestRewards(
        questID: String,
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<QuestReward>>,
    )

    fun getQuestRewards(
        questID: String,
        pagination: MelmeTixPagination,
        callback: (List<QuestReward>?, String?) -> Unit,
    )

    fun getUserQuestRewards(
        userQuestID: String,
        status: QuestRewardStatus,
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<UserQuestReward>>,
    )

    /**
     * Only the lambda form accepts several user quest IDs. The MelmeTixCallback form takes a
     * single ID.
     */
    fun getUserQuestRewards(
        userQuestIDs: List<String>,
        status: QuestRewardStatus,
        pagination: MelmeTixPagination,
        callback: (List<UserQuestReward>?, String?) -> Unit,
    )

    fun getUserQuestRewards(
        userQuestID: String,
        status: QuestRewardStatus,
        pagination: MelmeTixPagination,
        callback: (List<UserQuestReward>?, String?) -> Unit,
    )

    fun claimUserQuestRewards(
        userQuestID: String,
        callback: MelmeTixCallback<UserQuest>,
    )

    fun claimUserQuestRewards(
        userQuestID: String,
        callback: (UserQuest?, String?) -> Unit,
    )

    companion object {
        // Each call constructs a new client, so callers that need shared state must keep the
        // returned instance.
        fun getInstance(
            configurationOnce: Once<SdkConfiguration>,
            currentProfileOnce: Once<MelmeTixProfile>,
            uiScope: CoroutineScope,
            sdkScope: CoroutineScope,
            networkApiClient: NetworkApiClient
        ): IQuestsClient {
            return InternalMelmeTixQuestClient(configurationOnce, currentProfileOnce, sdkScope, uiScope, networkApiClient)
        }
    }
}
