/*
 * Loads one page of the profile's chat rooms as a suspend function of a profile and SDK
 * configuration pair. The pagination direction picks the URL: FIRST uses the profile's chat room
 * memberships URL, while NEXT and PREVIOUS use the links saved on the client from the last
 * response. The GET result is decoded on the IO dispatcher, saved back on the client and mapped to
 * chat rooms. NEXT and PREVIOUS therefore work only after an earlier successful load.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.chat.data.remote.ProfileChatRoomListItem
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * As a suspend function type, an instance is called directly with the pair, and the paging
 * direction is fixed for that instance.
 */
internal class ChatRoomListLoader(
    private val melmeTixPagination: MelmeTixPagination,
    private val client: InternalMelmeTixChatClient
) :
    suspend ((Pair<MelmeTixProfile, SdkConfiguration>) -> List<ChatRoom>) {

    override suspend fun invoke(pair: Pair<MelmeTixProfile, SdkConfiguration>): List<ChatRoom> {
        // The stored page is a single client-wide value, not kept per profile, and a null link
        // throws MelmeTixException.
        val url =  when(melmeTixPagination) {
            MelmeTixPagination.FIRST -> pair.first.chatRoomMembershipsUrl

            MelmeTixPagination.NEXT -> {
                client.profileChatRoomListResponse?.next
            }

            MelmeTixPagination.PREVIOUS -> {
                client.profileChatRoomListResponse?.previous
            }
        } ?: throw MelmeTixException("No More data to load")

        val result = client.networkApiClient.get(
            url,
            pair.first.accessToken
        )
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
        val response = withContext(Dispatchers.IO) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${PaginationResponse::class} , network Result: $result "
            }
            when (result) {
                is NetworkResult.Success -> {
                    // An empty body is turned into "{}" before gson.f gets it, and the anonymous
                    // TypeToken keeps the generic page type.
                    gson.f<PaginationResponse<ProfileChatRoomListItem>>(
                        result.data.ifEmpty { "{}" },
                        object :
                            com.google.gson.reflect.TypeToken<PaginationResponse<ProfileChatRoomListItem>>() {}.type
                    )
                }

                is NetworkResult.Error.HttpError -> {
                    // HTTP failures surface as MelmeTixException carrying the error body, or a
                    // fixed message when the body is null.
                    throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                }

                is NetworkResult.Error.NetworkError -> {
                    // Network and unknown errors rethrow their own exception unchanged.
                    throw result.exception
                }

                is NetworkResult.Error.UnknownError -> {
                    throw result.exception
                }

                else -> {
                    throw MelmeTixException("Unknown Error has occurred")
                }
            }

        }
        // The page is saved only on success, so any throw above leaves the previous links in place
        // for a retry.
        client.profileChatRoomListResponse = response
        return response.results.map { it.chatRoom }
    }

}
