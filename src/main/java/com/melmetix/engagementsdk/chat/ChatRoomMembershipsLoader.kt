/*
 * Loads one page of a chat room's members as a suspend function of a profile and SDK configuration
 * pair. For FIRST, the URL is the memberships URL taken from the client's details for the
 * requested room. NEXT and PREVIOUS use links from the page last saved for that room. Optional
 * profile ids go out as query parameters, and the GET result is decoded on the IO dispatcher. The
 * page is then stored under the room id before its profiles are returned, so different rooms page
 * independently.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomMembership
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.ChatRoomRequestOptions
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatRoomMembershipsLoader(
    private val chatRoomRequestOptions: ChatRoomRequestOptions,
    private val client: InternalMelmeTixChatClient
) : suspend ((Pair<MelmeTixProfile, SdkConfiguration>) -> List<MelmeTixProfile?>) {
    override suspend fun invoke(pair: Pair<MelmeTixProfile, SdkConfiguration>): List<MelmeTixProfile?> {
        // A missing saved page or link throws a plain Exception here, not the MelmeTixException
        // that the other failures use.
        val url = when (chatRoomRequestOptions.melmeTixPagination) {
            MelmeTixPagination.FIRST -> {
                client.getChatRoomDetails(chatRoomRequestOptions.chatRoomId).membershipsUrl
            }

            MelmeTixPagination.NEXT -> {
                client.chatRoomMemberListMap[chatRoomRequestOptions.chatRoomId]?.next
            }

            MelmeTixPagination.PREVIOUS -> {
                client.chatRoomMemberListMap[chatRoomRequestOptions.chatRoomId]?.previous
            }
        } ?: throw Exception("No More data to load")
        val queryParams = mutableListOf<Pair<String, String?>>()
        // Each id adds its own profile_id pair, so two ids send the key twice, and a null
        // profileIds list sends none.
        chatRoomRequestOptions.profileIds?.forEach { queryParams.add(Pair("profile_id", it)) }

        val result = client.networkApiClient.get(
            url,
            pair.first.accessToken,
            queryParams
        )
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
        val response = withContext(Dispatchers.IO) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${PaginationResponse::class} , network Result: $result "
            }
            when (result) {
                is NetworkResult.Success -> {
                    gson.f<PaginationResponse<ChatRoomMembership>>(
                        result.data.ifEmpty { "{}" },
                        object :
                            com.google.gson.reflect.TypeToken<PaginationResponse<ChatRoomMembership>>() {}.type
                    )
                }

                is NetworkResult.Error.HttpError -> {
                    throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                }

                is NetworkResult.Error.NetworkError -> {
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
        // The page is keyed by room id and written only after a successful decode, so a failure
        // keeps that room's previous links.
        client.chatRoomMemberListMap[chatRoomRequestOptions.chatRoomId] = response
        // The returned list is typed to allow null profiles, one entry per membership in the page.
        return response.results.map {
            it.profile
        }
    }

}
