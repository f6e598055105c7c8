/*
 * Loads the SDK user's profile once and shares it as a Once, a StateFlow and a Stream. With a
 * stored access token the profile is fetched by GET; without one, a new profile is created by POST
 * to the profile URL and the returned token is stored. Each network operation first awaits that
 * cached profile for its URLs and access token, calls the network client, and passes the block's
 * result to the caller's callback through safeCallBack. Profile edits run the loader again with
 * update = true. Blocked-profile paging keeps the last page in a field so NEXT and PREVIOUS can
 * follow its links.
 */
package com.melmetix.common.clients

import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.model.BlockedInfo
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.serialization.processResult
import com.melmetix.common.utils.toStream
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.Stream
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import com.melmetix.utils.suspendLazy
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope

internal class InternalMelmeTixProfileClientImpl(
    sdkConfigurationOnce: Once<SdkConfiguration>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient,
    private var accessTokenDelegate: AccessTokenDelegate?
) :
    InternalMelmeTixProfileBaseClient(sdkConfigurationOnce, sdkScope, uiScope),
    MelmeTixProfileClient {

    /**
     * With the delegate gone, any later run of the profile loader reads a null token, so it POSTs
     * to create a new profile and cannot store the returned token.
     */
    override fun cleanup() {
        accessTokenDelegate = null
    }

    /**
     * Set by updateChatUserPic and copied onto every loaded profile at the end of the loader, so
     * while it is null the loaded profile's avatar is null too.
     */
    private var currentProfilePic: String? = null

    /**
     * Reads accessTokenDelegate and currentProfilePic each time it runs, so the edit methods
     * change those first and then invoke it with update = true.
     */
    private val currentProfileOnce: Once<MelmeTixProfile> = suspendLazy {
        val token = accessTokenDelegate?.getAccessToken()
        val sdkConfiguration = sdkConfigurationOnce()
        log(InternalMelmeTixProfileClientImpl::class.java, LogLevel.Debug) {
            "access token available: ${!token.isNullOrEmpty()}"
        }
        // A null or empty token both take the create path; the POST sends no token, and the token
        // in the response is stored for later loads.
        val profile = if (token.isNullOrEmpty()) {
            log(InternalMelmeTixProfileClientImpl::class.java, LogLevel.Error) { "profile" }
            // create new Profile
            val resultOfPost = networkApiClient.post(
                url = sdkConfiguration.profileUrl
            )
            resultOfPost.processResult<MelmeTixProfile>().also {
                accessTokenDelegate?.storeAccessToken(it.accessToken)
            }
        } else {
            val result = networkApiClient.get(
                url = sdkConfiguration.profileUrl,
                accessToken = token
            ).processResult<MelmeTixProfile>()
            // The token that was sent is copied onto the result, so every method that reads
            // profile.accessToken uses that same token.
            result.copy(accessToken = token)
        }
        profile.copy(avatar = currentProfilePic)
    }
    /**
     * The user accessors return the same Once and StateFlow objects as the profile accessors.
     */
    private val currentUserOnce: Once<MelmeTixProfile> = currentProfileOnce
    private val currentProfileFlow: StateFlow<MelmeTixProfile> = currentProfileOnce.flow()
    private val currentUserFlow: StateFlow<MelmeTixProfile> = currentProfileFlow

    override fun getCurrentProfileFlow(): StateFlow<MelmeTixProfile> = currentProfileFlow

    override fun getCurrentProfileOnce(): Once<MelmeTixProfile> = currentProfileOnce

    override fun getCurrentUserDetails(melmeTixCallback: (MelmeTixProfile?, String?) -> Unit) =
        safeCallBack(melmeTixCallback) {
            // update = true is passed so the callback gets a freshly loaded profile.
            getCurrentProfileOnce()(update = true)
        }

    override fun getCurrentUserDetails(melmeTixCallback: MelmeTixCallback<MelmeTixProfile>) =
        getCurrentUserDetails(melmeTixCallback.toNewCallback())

    override fun getCurrentUserFlow(): StateFlow<MelmeTixProfile> = currentUserFlow

    override fun getCurrentUserOnce(): Once<MelmeTixProfile> = currentUserOnce

    private var blockProfileIdsResponse: PaginationResponse<String>? = null
    /**
     * Returns only the results of the first page at blockedProfileIdsUrl; the page's links are not
     * followed.
     */
    override fun getProfileBlockIds(melmeTixCallback: (List<String>?, String?) -> Unit) =
        safeCallBack(melmeTixCallback) { sdkConfiguration ->
            val profile = getCurrentProfileOnce()()
            networkApiClient.get(
                url = profile.blockedProfileIdsUrl,
                accessToken = profile.accessToken
            ).processResult<PaginationResponse<String>>().also {
                blockProfileIdsResponse = it
            }.results
        }

    override fun getProfileBlockIds(melmeTixCallback: MelmeTixCallback<List<String>>) {
        getProfileBlockIds(melmeTixCallback.toNewCallback())
    }

    override fun updateChatUserPic(url: String?, callback: (MelmeTixProfile?, String?) -> Unit) {
        safeCallBack(callback) {
            currentProfilePic = url
            getCurrentProfileOnce()(update = true)
        }
    }

    override fun updateChatUserPic(url: String?, callback: MelmeTixCallback<MelmeTixProfile>) =
        updateChatUserPic(url, callback.toNewCallback())

    override fun blockProfile(
        profileId: String,
        melmeTixCallback: (BlockedInfo?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { sdkConfiguration ->
        val profile = getCurrentProfileOnce()()
        // The body is {"blocked_profile_id": profileId}, sent with the cached profile's token.
        networkApiClient.post(
            url = profile.blockProfileUrl,
            jsonBody = mapOf("blocked_profile_id" to profileId).toJsonString(),
            accessToken = profile.accessToken
        ).processResult<BlockedInfo>()
    }

    override fun blockProfile(
        profileId: String,
        melmeTixCallback: MelmeTixCallback<BlockedInfo>
    ) =
        blockProfile(profileId, melmeTixCallback.toNewCallback())

    /**
     * Last page fetched by getBlockedProfileList; its next and previous links are the URLs for
     * NEXT and PREVIOUS.
     */
    private var blockedProfileResponse: PaginationResponse<BlockedInfo>? = null
    override fun getBlockedProfileList(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<BlockedInfo>?, String?) -> Unit
    ) =
        safeCallBack(melmeTixCallback) { sdkConfiguration ->
            val profile = getCurrentProfileOnce()()
            // FIRST removes the placeholder from the template (e.g. "a{blocked_profile_id}"
            // becomes "a"), matching case exactly. NEXT or PREVIOUS before any FIRST, or at an end
            // where the link is null, yields null and throws "No More data to load".
            val blockProfileUrl = when (melmeTixPagination) {
                MelmeTixPagination.FIRST -> {
                    profile.blockProfileListTemplate.replace(
                        "{blocked_profile_id}",
                        "",
                        false
                    )
                }
                MelmeTixPagination.NEXT -> blockedProfileResponse?.next
                MelmeTixPagination.PREVIOUS -> blockedProfileResponse?.previous
            } ?: throw MelmeTixException("No More data to load")
            // The page is stored before its results are checked, so the links advance even when
            // results is null and the call throws.
            networkApiClient.get(
                url = blockProfileUrl,
                accessToken = profile.accessToken
            ).processResult<PaginationResponse<BlockedInfo>>()
                .also { blockedProfileResponse = it }.results
                ?: throw MelmeTixException("No More data to load")
        }

    override fun getBlockedProfileList(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<BlockedInfo>>
    ) =
        getBlockedProfileList(melmeTixPagination, melmeTixCallback.toNewCallback())

    override fun getProfileBlockInfo(
        profileId: String,
        melmeTixCallback: (BlockedInfo?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { sdkConfiguration ->
        val profileResource = getCurrentProfileOnce()()
        // The same template as the list, but filled with profileId, so the server returns a
        // filtered page; an empty page gives a null result.
        val blockProfileInfoUrl = profileResource.blockProfileListTemplate.replace(
            "{blocked_profile_id}",
            profileId,
            false
        )
        networkApiClient.get(
            url = blockProfileInfoUrl,
            accessToken = profileResource.accessToken
        ).processResult<PaginationResponse<BlockedInfo>>().results.firstOrNull()
    }

    override fun getProfileBlockInfo(
        profileId: String,
        melmeTixCallback: MelmeTixCallback<BlockedInfo>
    ) = getProfileBlockInfo(profileId, melmeTixCallback.toNewCallback())

    override fun unBlockProfile(
        blockId: String,
        melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { sdkConfiguration ->
        val profileResource = getCurrentProfileOnce()()
        // The block id goes after blockProfileUrl with a trailing slash, e.g. ".../" + "42" gives
        // ".../42/".
        val unBlockProfileUrl = "${profileResource.blockProfileUrl}$blockId/"
        networkApiClient.delete(
            unBlockProfileUrl,
            profileResource.accessToken
        ).processResult<MelmeTixEmptyResponse>()
    }

    override fun unBlockProfile(
        blockId: String,
        melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>
    ) =
        unBlockProfile(blockId, melmeTixCallback.toNewCallback())

    override fun updateChatNickname(nickname: String, callback: (MelmeTixProfile?, String?) -> Unit) {
        safeCallBack(callback) { sdkConfiguration ->
            log(InternalMelmeTixProfileClientImpl::class.java, LogLevel.Debug) { "nickname: $nickname" }
            val profile = getCurrentProfileOnce()()
            // The PATCH goes to the configuration's profile URL, with the profile id in the body.
            // Its parsed response is discarded, and the profile is reloaded so the flow and stream
            // carry the new nickname.
            networkApiClient.patch(
                url = sdkConfiguration.profileUrl, jsonBody =
                mapOf("id" to profile.id, "nickname" to nickname)
                    .toJsonString(),
                accessToken = profile.accessToken
            ).processResult<MelmeTixProfile>()
            // The reloaded profile, not the PATCH response, is what the callback receives.
            getCurrentProfileOnce()(update = true)
        }
    }

    override fun updateChatNickname(nickname: String, callback: MelmeTixCallback<MelmeTixProfile>) =
        updateChatNickname(nickname, callback.toNewCallback())

    override fun updateUserCustomData(
        customData: String,
        melmeTixCallback: (MelmeTixProfile?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { sdkConfiguration ->
        val profileResource = getCurrentProfileOnce()()
        // Same pattern as the nickname update: PATCH the custom_data field, discard the response,
        // then reload.
        networkApiClient.patch(
            url = sdkConfiguration.profileUrl,
            jsonBody =
            mapOf("id" to profileResource.id, "custom_data" to customData)
                .toJsonString(),
            accessToken = profileResource.accessToken
        ).processResult<MelmeTixProfile>()
        getCurrentProfileOnce()(update = true)
    }

    override fun updateUserCustomData(
        customData: String,
        melmeTixCallback: MelmeTixCallback<MelmeTixProfile>
    ) = updateUserCustomData(customData, melmeTixCallback.toNewCallback())

    /**
     * The Stream is built from currentProfileOnce.flow() and collected on uiScope; userStream is
     * this same object.
     */
    private val profileStream: Stream<MelmeTixProfile> = currentProfileOnce.flow().toStream(uiScope)
    override fun getProfileStream(): Stream<MelmeTixProfile> = profileStream

    private val userStream: Stream<MelmeTixProfile> = getProfileStream()
    override fun getUserStream(): Stream<MelmeTixProfile> = userStream
}
