/*
 * Implements the quest API by turning each operation into a request made through the network
 * client and passing the outcome to the caller's callback. Each method that takes a
 * MelmeTixCallback converts it with toNewCallback and calls the matching (result, error) overload.
 * That overload does its work inside safeCallBack. Within those blocks, it.first supplies the
 * profile id and access token, and it.second supplies endpoint URLs. Three operations build and
 * post JSON bodies here; the rest hand this client to helper calls, and the single-id reward
 * lookup forwards to the list version.
 */
package com.melmetix.gamification

import com.melmetix.BaseClient
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.gamification.GetQuestsRequestOptions
import com.melmetix.engagementsdk.gamification.GetUserQuestsRequestOptions
import com.melmetix.engagementsdk.gamification.IQuestsClient
import com.melmetix.engagementsdk.gamification.ProgressResponse
import com.melmetix.engagementsdk.gamification.Quest
import com.melmetix.engagementsdk.gamification.QuestReward
import com.melmetix.engagementsdk.gamification.QuestRewardStatus
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.engagementsdk.gamification.UserQuestReward
import com.melmetix.engagementsdk.gamification.UserQuestStatus
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Quest client that exposes every operation in two forms: a MelmeTixCallback form and a (result,
 * error) lambda form, with the first always delegating to the second.
 */
internal class InternalMelmeTixQuestClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    internal val networkApiClient: NetworkApiClient
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope),
    IQuestsClient {

    /**
     * These are mutable maps of paginated responses keyed by string, one map per result type. The
     * first two are var, so a whole map can be swapped out. The two reward maps are val, so they
     * only change in place.
     */
    var questResultMap: MutableMap<String, PaginationResponse<Quest>> = mutableMapOf()
    var userQuestResultMap: MutableMap<String, PaginationResponse<UserQuest>> = mutableMapOf()
    val questRewardsMap: MutableMap<String, PaginationResponse<QuestReward>> = mutableMapOf()
    val userQuestRewardsMap: MutableMap<String, PaginationResponse<UserQuestReward>> = mutableMapOf()

    override fun getQuests(
        requestOptions: GetQuestsRequestOptions,
        pagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<Quest>?>
    ) {
        // The third argument now has a function type, which selects the lambda overload. Both
        // entry points therefore share one implementation instead of duplicating request logic.
        getQuests(requestOptions, pagination, melmeTixCallback.toNewCallback())
    }

    override fun getUserQuests(
        requestOptions: GetUserQuestsRequestOptions,
        pagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<UserQuest>?>
    ) {
        getUserQuests(requestOptions, pagination, melmeTixCallback.toNewCallback())
    }

    override fun startUserQuest(questId: String, melmeTixCallback: MelmeTixCallback<UserQuest?>) {
        startUserQuest(questId, melmeTixCallback.toNewCallback())
    }

    override fun incrementUserQuestTaskProgress(
        userQuestTaskID: String,
        customIncrement: Float?,
        melmeTixCallback: MelmeTixCallback<UserQuest?>
    ) {
        incrementUserQuestTaskProgress(userQuestTaskID, customIncrement, melmeTixCallback.toNewCallback())
    }

    override fun setUserQuestTaskProgress(
        userQuestTaskID: String,
        progress: Float,
        melmeTixCallback: MelmeTixCallback<UserQuest?>
    ) {
        setUserQuestTaskProgress(userQuestTaskID, progress, melmeTixCallback.toNewCallback())
    }

    override fun getQuestRewards(
        questId: String,
        pagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<QuestReward>?>
    ) {
        getQuestRewards(questId, pagination, melmeTixCallback.toNewCallback())
    }

    override fun getUserQuestRewards(
        userQuestId: String,
        status: QuestRewardStatus,
        pagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<UserQuestReward>?>
    ) {
        getUserQuestRewards(userQuestId, status, pagination, melmeTixCallback.toNewCallback())
    }

    override fun claimUserQuestRewards(
        userQuestID: String,
        melmeTixCallback: MelmeTixCallback<UserQuest?>
    ) {
        claimUserQuestRewards(userQuestID, melmeTixCallback.toNewCallback())
    }

    override fun updateUserQuestTask(
        userQuestID: String,
        userQuestTaskIDs: List<String>,
        status: UserQuestStatus,
        melmeTixCallback: MelmeTixCallback<UserQuest?>
    ) {
        updateUserQuestTask(userQuestID, userQuestTaskIDs, status, melmeTixCallback.toNewCallback())
    }

    override fun getQuests(
        requestOptions: GetQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<Quest>?, String?) -> Unit
    ) {
        // The request options and pagination go unchanged to getQuestsCall, along with this. The
        // block's value has the callback's List<Quest> result type.
        safeCallBack(melmeTixCallback) { getQuestsCall(requestOptions, melmeTixPagination, this) }
    }

    override fun getUserQuests(
        requestOptions: GetUserQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<UserQuest>?, String?) -> Unit
    ) {
        // This mirrors getQuests, except that the options type selects user quests and the result
        // is a list of UserQuest.
        safeCallBack(melmeTixCallback) { getUserQuestsCall(requestOptions, melmeTixPagination, this) }
    }

    override fun startUserQuest(questId: String, melmeTixCallback: (UserQuest?, String?) -> Unit) {
        safeCallBack(melmeTixCallback) {
            // The body pairs the current profile with the quest. For questId "q1" it is
            // {"profile_id": <profile id>, "quest_id": "q1"}, posted with the profile's access
            // token.
            val url = it.second.userQuestsUrl
            val body = mapOf(
                "profile_id" to it.first.id,
                "quest_id" to questId
            ).toJsonString()
            // The response is parsed straight into a UserQuest, which becomes the block's value.
            networkApiClient.post(url, body, it.first.accessToken).processResult<UserQuest>()
        }
    }

    override fun incrementUserQuestTaskProgress(
        userQuestTaskID: String,
        customIncrement: Float?,
        melmeTixCallback: (UserQuest?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            val url = it.second.userQuestTaskProgressUrl
            // The custom_increment key is left out entirely when no increment is given. For
            // example, null sends only {"user_quest_task_id": id}, while 2.5 sends
            // {"user_quest_task_id": id, "custom_increment": 2.5}.
            val body = if (customIncrement == null) {
                mapOf(
                    "user_quest_task_id" to userQuestTaskID,
                )
            } else {
                mapOf(
                    "user_quest_task_id" to userQuestTaskID,
                    "custom_increment" to customIncrement
                )
            }.toJsonString()
            // The response parses as ProgressResponse, and only its userQuest is returned. A null
            // userQuest throws here instead of producing a null result, leaving the error to
            // safeCallBack.
            networkApiClient.post(url, body, it.first.accessToken)
                .processResult<ProgressResponse>().userQuest ?: throw Exception("No quest task returned")
        }
    }

    override fun setUserQuestTaskProgress(
        userQuestTaskID: String,
        progress: Float,
        melmeTixCallback: (UserQuest?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            val url = it.second.userQuestTaskProgressUrl
            // This uses the same endpoint as incrementUserQuestTaskProgress but sends
            // custom_progress instead. For example, progress 3.0 sends {"user_quest_task_id": id,
            // "custom_progress": 3.0}. Only the key in the body tells the two operations apart.
            val body = mapOf(
                "user_quest_task_id" to userQuestTaskID,
                "custom_progress" to progress
            ).toJsonString()
            // As with the increment call, a response without a userQuest throws rather than
            // reaching the callback as null.
            networkApiClient.post(url, body, it.first.accessToken)
                .processResult<ProgressResponse>().userQuest ?: throw Exception("No quest task returned")
        }
    }

    override fun getQuestRewards(
        questId: String,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<QuestReward>?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // getQuestRewardsCall takes pagination before questId, which is the reverse of this
            // method's parameter order.
            getQuestRewardsCall(melmeTixPagination, questId, this)
        }
    }

    override fun getUserQuestRewards(
        userQuestId: String,
        status: QuestRewardStatus,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<UserQuestReward>?, String?) -> Unit
    ) {
        // The id is wrapped in a one-element list so single and multiple ids share the list
        // overload. For example, "uq1" becomes ["uq1"], with status and pagination passed through.
        getUserQuestRewards(listOf(userQuestId), status, melmeTixPagination, melmeTixCallback)
    }

    override fun getUserQuestRewards(
        userQuestIds: List<String>,
        status: QuestRewardStatus,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<UserQuestReward>?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // The whole id list, the status filter and the pagination go to
            // getUserQuestRewardsCall in a single call.
            getUserQuestRewardsCall(userQuestIds, status, melmeTixPagination, this)
        }
    }

    override fun claimUserQuestRewards(
        userQuestID: String,
        melmeTixCallback: (UserQuest?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            // Claiming resolves to a UserQuest instead of a reward list, matching the callback's
            // type.
            claimUserQuestRewardsCall(userQuestID, this)
        }
    }

    override fun updateUserQuestTask(
        userQuestID: String,
        userQuestTaskIDs: List<String>,
        status: UserQuestStatus,
        melmeTixCallback: (UserQuest?, String?) -> Unit
    ) {
        // updateUserQuestTaskCall takes this second, ahead of the task ids and the status, unlike
        // the other helpers, which take it last.
        safeCallBack(melmeTixCallback) { updateUserQuestTaskCall(userQuestID, this, userQuestTaskIDs, status) }
    }
}
