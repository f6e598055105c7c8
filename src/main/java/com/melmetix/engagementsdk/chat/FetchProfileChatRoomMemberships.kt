/*
 * Fetches one page of the current profile's chat room memberships and returns the chat rooms on
 * it. The option chooses which page to load. The first page uses the configured membership URL.
 * Next and previous follow the links of the page kept in the client's
 * profileChatRoomMembershipResponse, which each successful call overwrites. The response is parsed
 * on the Default dispatcher, and any error is thrown rather than returned.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.chat.data.remote.ProfileChatRoomMembershipResponse
import com.melmetix.engagementsdk.publicapis.ProfileChatRoomMembershipRequestOption
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Throws(MelmeTixException::class)
internal suspend fun InternalMelmeTixChatClient.fetchProfileChatRoomMemberships(
    option: ProfileChatRoomMembershipRequestOption,
    pair: Pair<MelmeTixProfile, SdkConfiguration>
): List<ChatRoom>? {
    // If the needed link is null, for example NEXT before any page was loaded or after the last
    // page, the function returns null without sending a request.
    val url = when (option.melmeTixPagination) {
        MelmeTixPagination.FIRST -> pair.second.chatRoomMembershipUrl
        MelmeTixPagination.NEXT -> profileChatRoomMembershipResponse?.next
        MelmeTixPagination.PREVIOUS -> profileChatRoomMembershipResponse?.previous
    } ?: return null
    val queryData = mutableListOf<Pair<String, String>>()
    option.chatRoomId?.let {
        queryData += "chat_room_id" to it
    }
    // Each profile id adds its own profile_id pair, so ids a and b send that key twice.
    option.profileIds?.forEach {
        queryData += "profile_id" to it
    }
    val processResult = networkApiClient.get(
        url,
        pair.first.accessToken,
        queryData
    )
    processResult.log(LogLevel.Debug) { "Process Result: $processResult" }
    // An error throws before this assignment happens, so the stored page and its next and previous
    // links stay unchanged.
    profileChatRoomMembershipResponse = withContext(Dispatchers.Default) {
        log(LogLevel.Debug) {
            "Type: ${PaginationResponse::class} , network Result: $processResult "
        }
        when (processResult) {
            is NetworkResult.Success -> {
                gson.fromJson(
                    processResult.data.ifEmpty { "{}" },
                    object :
                        TypeToken<PaginationResponse<ProfileChatRoomMembershipResponse>>() {}.type
                )
            }

            is NetworkResult.Error -> throw when (processResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    processResult.errorBody
                        ?: "Some Error has Occurred"
                )

                is NetworkResult.Error.NetworkError -> processResult.exception
                is NetworkResult.Error.UnknownError -> processResult.exception
            }

            else -> {
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
    return profileChatRoomMembershipResponse?.results?.map { it.chatRoom }
}
