package com.melmetix.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.fromJsonString
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps the reaction space and user reaction endpoints. Every request carries authKey. A
 * NetworkResult.Error is rethrown as a plain Exception holding only the error message, so callers
 * cannot tell failure kinds apart by type.
 */
internal class ReactionRepository(
    private val authKey: String,
    private val clientId: String,
    private val reactionSpacesUrl: String,
    private val reactionSpaceDetailUrlTemplate: String,
    private val networkApiClient: NetworkApiClient
) {

    /**
     * Retrieves a paginated list of reaction spaces based on optional parameters.
     *
     * @param url An optional URL for pagination purposes. If not provided, the default reactionSpacesUrl is used.
     * @param targetGroupId Filter results by a specific target group.
     * @param reactionSpaceId Filter results by a specific reaction space.
     *
     * @return A [PaginationResponse] containing a list of [ReactionSpace] objects.
     *
     * @see PaginationResponse
     * @see ReactionSpace
     **/
    suspend fun getListOfReactionSpaces(
        url: String? = null,
        targetGroupId: String? = null,
        reactionSpaceId: String? = null
    ): PaginationResponse<ReactionSpace> {
        val queryParams = mutableListOf<Pair<String, String>>()
        // A pagination url replaces the base URL entirely, so targetGroupId and reactionSpaceId
        // passed alongside it have no effect.
        val requestUrl = url ?: reactionSpacesUrl

        // Filters are only sent for the first page; pagination URLs already carry them
        if (url == null) {
            queryParams.add("client_id" to clientId)
            targetGroupId?.let { queryParams.add("target_group_id" to it) }
            reactionSpaceId?.let { queryParams.add("reaction_space_id" to it) }
        }

        // When url is given, queryParams is empty and the request goes to that URL unchanged.
        val result = networkApiClient.get(requestUrl, authKey, queryParams)
        // The result is logged before it is checked, so error responses are logged too.
        log(NetworkResult::class.java, LogLevel.Debug) { result }
        // Only the JSON decoding is moved to Dispatchers.Default. The request above runs in the
        // caller's coroutine context.
        return withContext(Dispatchers.Default) {
            when (result) {
                is NetworkResult.Success -> result.data.fromJsonString<PaginationResponse<ReactionSpace>>()
                is NetworkResult.Error -> throw Exception(result.errorMessage)
            }
        }
    }

    /**
     * Creates a new reaction space with specified parameters.
     *
     * @param name An optional name for the reaction space.
     * @param targetGroupId The ID of the target group this reaction space will be associated with.
     * @param reactionPackIds List of reaction pack IDs to be included in this reaction space.
     *
     * @return A [ReactionSpace] object representing the created reaction space.
     *
     * @see ReactionSpace
     */
    suspend fun createReactionSpace(
        name: String? = null,
        targetGroupId: String,
        reactionPackIds: List<String>
    ): ReactionSpace {
        val result = networkApiClient.post(
            reactionSpacesUrl, hashMapOf<String, Any>(
                "target_group_id" to targetGroupId,
                "reaction_pack_ids" to reactionPackIds
            ).apply {
                // The name key is left out when name is null, so no explicit null is sent.
                if (name != null) put("name", name)
            }.toJsonString(), authKey
        )
        log(NetworkResult::class.java, LogLevel.Debug) { result }
        return withContext(Dispatchers.Default) {
            when (result) {
                is NetworkResult.Success -> result.data.fromJsonString<ReactionSpace>()
                is NetworkResult.Error -> throw Exception(result.errorMessage)
            }
        }
    }

    /**
     * Retrieves the details of a specific reaction space.
     *
     * @param id The ID of the reaction space to retrieve.
     *
     * @return A [ReactionSpace] object containing the reaction space details.
     *
     * @see ReactionSpace
     */
    suspend fun reactionSpaceDetail(id: String): ReactionSpace {
        // Every "{reaction_space_id}" placeholder in the template is replaced with id exactly as
        // given. For example, a template ending in "/reaction-spaces/{reaction_space_id}/" with id
        // "abc" ends in "/reaction-spaces/abc/".
        val result = networkApiClient.get(
            reactionSpaceDetailUrlTemplate.replace("{reaction_space_id}", id),
            authKey
        )
        log(NetworkResult::class.java, LogLevel.Debug) { result }
        return withContext(Dispatchers.Default) {
            when (result) {
                is NetworkResult.Success -> result.data.fromJsonString<ReactionSpace>()
                is NetworkResult.Error -> throw Exception(result.errorMessage)
            }
        }
    }

    /**
     * Updates the details of an existing reaction space.
     *
     * @param id The ID of the reaction space to update.
     * @param reactionPackIds List of reaction pack IDs to be included in this reaction space.
     *
     * @return An updated [ReactionSpace] object.
     *
     * @see ReactionSpace
     */
    suspend fun updateReactionSpace(
        id: String,
        reactionPackIds: List<String>
    ): ReactionSpace {
        // The body holds only reaction_pack_ids, so the name cannot be changed through this call.
        val result = networkApiClient.patch(
            reactionSpaceDetailUrlTemplate.replace("{reaction_space_id}", id),
            mapOf(
                "reaction_pack_ids" to reactionPackIds
            ).toJsonString(), authKey
        )
        log(NetworkResult::class.java, LogLevel.Debug) { result }
        return withContext(Dispatchers.Default) {
            when (result) {
                is NetworkResult.Success -> result.data.fromJsonString<ReactionSpace>()
                is NetworkResult.Error -> throw Exception(result.errorMessage)
            }
        }
    }

    /**
     * Deletes a reaction space.
     *
     * @param id The ID of the reaction space to delete.
     *
     * @return A [MelmeTixEmptyResponse] indicating the success of the operation.
     *
     * @see MelmeTixEmptyResponse
     */
    suspend fun deleteReactionSpace(
        id: String
    ): MelmeTixEmptyResponse {
        // The response body is parsed as MelmeTixEmptyResponse, so a success body that does not
        // decode to it throws even though the delete went through.
        val result = networkApiClient.delete(
            reactionSpaceDetailUrlTemplate.replace("{reaction_space_id}", id),
            authKey
        )
        log(NetworkResult::class.java, LogLevel.Debug) { result }
        return withContext(Dispatchers.Default) {
            when (result) {
                is NetworkResult.Success -> result.data.fromJsonString<MelmeTixEmptyResponse>()
                is NetworkResult.Error -> throw Exception(result.errorMessage)
            }
        }
    }

    /**
     * Retrieves aggregated user reaction counts for a specific reaction space and target IDs.
     *
     * @param url The URL for pagination purposes.
     * @param reactionSpaceId The ID of the reaction space.
     * @param targetIds List of target IDs to get reaction counts for.
     *
     * @return A [PaginationResponse] containing a list of [TargetUserReactionCount] objects.
     *
     * @see PaginationResponse
     * @see TargetUserReactionCount
     */
    suspend fun getReactionsCounts(
        url: String,
        reactionSpaceId: String,
        targetIds: List<String>
    ): PaginationResponse<TargetUserReactionCount> {
        // client_id and reaction_space_id are sent on every call, including when url is a
        // pagination link, unlike getListOfReactionSpaces. Each target ID becomes its own repeated
        // pair, so ["a", "b"] yields target_id=a and target_id=b, and an empty list sends no
        // target_id at all.
        val queryParams = mutableListOf<Pair<String, String>>().apply {
            add("client_id" to clientId)
            add("reaction_space_id" to reactionSpaceId)
            // The pairs are added in list order, so duplicate target IDs are sent twice.
            targetIds.forEach { add("target_id" to it) }
        }

        val result = networkApiClient.get(url, authKey, queryParams)
        log(NetworkResult::class.java, LogLevel.Debug) { result }
        return withContext(Dispatchers.Default) {
            when (result) {
                is NetworkResult.Success -> result.data.fromJsonString<PaginationResponse<TargetUserReactionCount>>()
                is NetworkResult.Error -> throw Exception(result.errorMessage)
            }
        }
    }

    /**
     * Adds a new user reaction to a specific target.
     *
     * @param url The URL for adding user reactions.
     * @param reactionSpaceId The ID of the reaction space.
     * @param targetId The ID of the target.
     * @param reactionId The ID of the reaction itself.
     * @param customData Additional metadata for the reaction.
     *
     * @return A [UserReaction] object representing the added reaction.
     *
     * @see UserReaction
     */
    suspend fun addUserReaction(
        url: String,
        reactionSpaceId: String,
        targetId: String,
        reactionId: String,
        customData: String? = null
    ): UserReaction {
        val result = networkApiClient.post(
            url, hashMapOf(
                "target_id" to targetId,
                "client_id" to clientId,
                "reaction_id" to reactionId,
                "reaction_space_id" to reactionSpaceId
            ).apply {
                // custom_data is added only when it is non-null, so an absent value is omitted
                // rather than serialized as null.
                if (customData != null) put("custom_data", customData)
            }.toJsonString(), authKey
        )
        log(NetworkResult::class.java, LogLevel.Debug) { result }
        return withContext(Dispatchers.Default) {
            when (result) {
                is NetworkResult.Success -> result.data.fromJsonString<UserReaction>()
                is NetworkResult.Error -> throw Exception(result.errorMessage)
            }
        }
    }

    /**
     * Retrieves a list of user reactions based on specified criteria.
     *
     * @param url The URL for pagination purposes.
     * @param reactionSpaceId Filter results by a specific reaction space.
     * @param targetGroupId Filter results by a specific target group.
     * @param targetId Filter results by a specific target.
     * @param reactionId Filter results by reactions with a specific ID.
     * @param reactedById Filter results by reactions from a specific user.
     *
     * @return A [PaginationResponse] containing a list of [UserReaction] objects.
     *
     * @see PaginationResponse
     * @see UserReaction
     */
    suspend fun getListOfUserReactions(
        url: String,
        reactionSpaceId: String?,
        targetGroupId: String?,
        targetId: String?,
        reactionId: String?,
        reactedById: String?,
    ): PaginationResponse<UserReaction> {
        // client_id is always sent, even when every optional filter is null or empty.
        val queryParams = mutableListOf<Pair<String, String>>().apply {
            add("client_id" to clientId)

            // Empty strings are treated the same as null, so a filter of "" is dropped rather than
            // sent as an empty value.
            reactionSpaceId?.takeIf { it.isNotEmpty() }?.let { add("reaction_space_id" to it) }
            targetGroupId?.takeIf { it.isNotEmpty() }?.let { add("target_group_id" to it) }
            targetId?.takeIf { it.isNotEmpty() }?.let { add("target_id" to it) }
            reactionId?.takeIf { it.isNotEmpty() }?.let { add("reaction_id" to it) }
            reactedById?.takeIf { it.isNotEmpty() }?.let { add("reacted_by_id" to it) }
        }

        val result = networkApiClient.get(url, authKey, queryParams)
        log(NetworkResult::class.java, LogLevel.Debug) { result }
        return withContext(Dispatchers.Default) {
            when (result) {
                is NetworkResult.Success -> result.data.fromJsonString<PaginationResponse<UserReaction>>()
                is NetworkResult.Error -> throw Exception(result.errorMessage)
            }
        }
    }

    /**
     * Deletes a specific user reaction.
     *
     * @param url The URL of the user reaction to delete.
     *
     * @return A [MelmeTixEmptyResponse] indicating the success of the operation.
     *
     * @see MelmeTixEmptyResponse
     */
    suspend fun deleteUserReaction(url: String): MelmeTixEmptyResponse {
        // Unlike the other methods, the delete request itself runs on Dispatchers.IO here. JSON
        // parsing still switches to Dispatchers.Default below.
        return withContext(Dispatchers.IO) {
            val result = networkApiClient.delete(
                url,
                authKey
            )
            log(NetworkResult::class.java, LogLevel.Debug) { result }
            withContext(Dispatchers.Default) {
                when (result) {
                    is NetworkResult.Success -> result.data.fromJsonString<MelmeTixEmptyResponse>()
                    is NetworkResult.Error -> throw Exception(result.errorMessage)
                }
            }
        }
    }

}
