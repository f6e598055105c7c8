/*
 * Lists the SDK's profile operations: reading the current profile, blocking and unblocking,
 * nickname, avatar and custom data. Each asynchronous operation comes in two overloads, one with a
 * (result, error) lambda and one with a MelmeTixCallback, and both report the same way. The
 * current profile can also be read as a StateFlow, a Once or a Stream. getInstance is the only
 * place the implementation is chosen.
 */
package com.melmetix.common.clients

import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.model.BlockedInfo
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.Stream
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The SDK's profile service: the current profile, its blocks, nickname and custom data. */
interface MelmeTixProfileClient {
    fun cleanup()
    fun getCurrentProfileFlow(): StateFlow<MelmeTixProfile>
    /**
     * A Once is invoked to get its value, as fetchWidgetDetails does with
     * getCurrentProfileOnce()() to read the profile's access token.
     */
    fun getCurrentProfileOnce(): Once<MelmeTixProfile>
    /**
     * The lambda gets the profile and a null error, or a null profile and the error text.
     */
    fun getCurrentUserDetails(melmeTixCallback: (MelmeTixProfile?, String?) -> Unit)
    fun getCurrentUserDetails(melmeTixCallback: MelmeTixCallback<MelmeTixProfile>)
    fun getCurrentUserFlow(): StateFlow<MelmeTixProfile>
    fun getCurrentUserOnce(): Once<MelmeTixProfile>
    fun getProfileBlockIds(melmeTixCallback: (List<String>?, String?) -> Unit)
    fun getProfileBlockIds(melmeTixCallback: MelmeTixCallback<List<String>>)
    fun updateChatUserPic(url: String?, callback: (MelmeTixProfile?, String?) -> Unit)
    fun updateChatUserPic(url: String?, callback: MelmeTixCallback<MelmeTixProfile>)
    /**
     * The BlockedInfo returned carries the block's own id, which is what unBlockProfile takes
     * rather than the profile id.
     */
    fun blockProfile(profileId: String, melmeTixCallback: (BlockedInfo?, String?) -> Unit)
    fun blockProfile(profileId: String, melmeTixCallback: MelmeTixCallback<BlockedInfo>)
    /**
     * The pagination value picks which page of blocked profiles to load.
     */
    fun getBlockedProfileList(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<BlockedInfo>?, String?) -> Unit
    )
    fun getBlockedProfileList(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<BlockedInfo>>
    )
    fun getProfileBlockInfo(profileId: String, melmeTixCallback: (BlockedInfo?, String?) -> Unit)
    fun getProfileBlockInfo(profileId: String, melmeTixCallback: MelmeTixCallback<BlockedInfo>)
    fun unBlockProfile(blockId: String, melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit)
    fun unBlockProfile(blockId: String, melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>)
    fun updateChatNickname(nickname: String, callback: (MelmeTixProfile?, String?) -> Unit)
    fun updateChatNickname(nickname: String, callback: MelmeTixCallback<MelmeTixProfile>)
    /**
     * Custom data is passed as one string; the profile handed back holds it in customData.
     */
    fun updateUserCustomData(customData: String, melmeTixCallback: (MelmeTixProfile?, String?) -> Unit)
    fun updateUserCustomData(customData: String, melmeTixCallback: MelmeTixCallback<MelmeTixProfile>)
    /**
     * Subscribers register under a key and must unsubscribe with the same key to stop receiving
     * values.
     */
    fun getProfileStream(): Stream<MelmeTixProfile>
    fun getUserStream(): Stream<MelmeTixProfile>

    companion object {
        // accessTokenDelegate may be null; the remaining dependencies are passed straight to the
        // implementation.
        fun getInstance(
            sdkConfigurationOnce: Once<SdkConfiguration>,
            uiScope: CoroutineScope,
            sdkScope: CoroutineScope,
            userClient: NetworkApiClient,
            accessTokenDelegate: AccessTokenDelegate?
        ): MelmeTixProfileClient = InternalMelmeTixProfileClientImpl(
            sdkConfigurationOnce, sdkScope, uiScope, userClient, accessTokenDelegate
        )
    }
}
