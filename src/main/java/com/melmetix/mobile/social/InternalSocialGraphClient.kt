/*
 * Implements the social graph client. Each operation gets the current profile and SDK
 * configuration through safeCallBack, builds a URL from the configuration, calls networkApiClient
 * with the profile's access token, and parses the body with Gson on the IO dispatcher. Error
 * results become exceptions thrown inside the block, so success and failure both leave through
 * safeCallBack together with the callback it was given. The MelmeTixCallback overloads only adapt
 * their callback and forward to the lambda forms. The two list operations each keep the last
 * parsed page in a field, and FIRST, NEXT and PREVIOUS move from that stored page, so page
 * requests depend on the order of earlier calls on the same instance.
 */
package com.melmetix.mobile.social

import com.google.gson.reflect.TypeToken
import com.melmetix.BaseClient
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.mobile.social.models.CreateProfileRelationshipRequestParams
import com.melmetix.mobile.social.models.DeleteProfileRelationshipsRequestParams
import com.melmetix.mobile.social.models.GetProfileRelationshipsRequestParams
import com.melmetix.mobile.social.models.ProfileRelationship
import com.melmetix.mobile.social.models.ProfileRelationshipType
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Once holders and both scopes go to BaseClient unchanged. networkApiClient carries the HTTP
 * request of every operation below.
 */
class InternalSocialGraphClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    val networkApiClient: NetworkApiClient
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope), MelmeTixSocialGraphClient {

    /**
     * Holds the last page parsed by getProfileRelationshipTypes. It stays null until one call
     * parses a response, and while it is null every pagination value fetches the first page.
     */
    private var getProfileRelationshipTypesPaginatedResponse: PaginationResponse<ProfileRelationshipType>? =
        null
    /**
     * Holds the last page parsed by getProfileRelationships. There is one per client instance, not
     * one per filter, so NEXT continues from whichever call last stored a page, whatever its
     * request parameters were.
     */
    private var getRelationshipsPaginatedResponse: PaginationResponse<ProfileRelationship>? = null

    override fun createProfileRelationship(requestParams: CreateProfileRelationshipRequestParams, melmeTixCallback: (ProfileRelationship?, String?) -> Unit) {
        // The block destructures the pair that safeCallBack supplies into the current profile and
        // the configuration. Its value, or any exception it throws, is handed back to safeCallBack
        // along with melmeTixCallback.
        safeCallBack(melmeTixCallback) { (currentMelmeTixProfile, config) ->
            var url = config.profileRelationshipsUrl
            // This writes into the caller's params object before serialization, so the posted JSON
            // carries the configured client id.
            requestParams.clientId = config.clientId

            // The request params, serialized to JSON, form the POST body.
            val result = networkApiClient.post(
                url = url,
                body = requestParams.toJsonString(),
                accessToken = currentMelmeTixProfile.accessToken
            )

            log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
            // The network call has already finished at this point; only logging and Gson parsing
            // run on Dispatchers.IO.
            withContext(Dispatchers.IO) {
                log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${ProfileRelationship::class} , network Result: $result " }
                when (result) {
                    is NetworkResult.Success -> {
                        // An empty success body is replaced by "{}", so Gson builds an object
                        // instead of returning null.
                        gson.fromJson<ProfileRelationship>(
                            result.data.ifEmpty { "{}" },
                            object : TypeToken<ProfileRelationship>() {}.type
                        )
                    }
                    is NetworkResult.Error -> {
                        // An HttpError becomes a MelmeTixException carrying the error body, or the
                        // fixed message when the body is null. Network and unknown errors rethrow
                        // their own exception unchanged.
                        throw when (result) {
                            is NetworkResult.Error.HttpError -> MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                            is NetworkResult.Error.NetworkError -> result.exception
                            is NetworkResult.Error.UnknownError -> result.exception
                        }
                    }
                    else -> {
                        // This catches any result that is neither Success nor Error.
                        throw MelmeTixException("Unknown Error has occurred")
                    }
                }
            }
        }

    }

    /**
     * Deletes one relationship, identified by socialRelationshipId, and returns the parsed
     * response body.
     */
    override fun deleteProfileRelationship(requestParams: DeleteProfileRelationshipsRequestParams, melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit) {

        // The id is substituted into the detail template. For example,
        // "relationships/{profile_relationship_id}/" with id "abc" becomes "relationships/abc/".
        safeCallBack(melmeTixCallback) { (currentMelmeTixProfile, config) ->
            var url =
                config.profileRelationshipDetailUrlTemplate.replace(
                    "{profile_relationship_id}",
                    requestParams.socialRelationshipId
                )

            // The DELETE request carries no body, only the URL and the access token.
            val result = networkApiClient.delete(
                url = url,
                accessToken = currentMelmeTixProfile.accessToken
            )

            log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
            withContext(Dispatchers.IO) {
                log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${MelmeTixEmptyResponse::class} , network Result: $result " }
                when (result) {
                    is NetworkResult.Success -> {
                        // A delete response with an empty body parses from "{}", so success still
                        // yields a non-null MelmeTixEmptyResponse.
                        gson.fromJson<MelmeTixEmptyResponse>(
                            result.data.ifEmpty { "{}" },
                            object : TypeToken<MelmeTixEmptyResponse>() {}.type
                        )
                    }
                    is NetworkResult.Error -> {
                        // Errors are mapped the same way as in createProfileRelationship, so
                        // callers see the same messages for every operation.
                        throw when (result) {
                            is NetworkResult.Error.HttpError -> MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                            is NetworkResult.Error.NetworkError -> result.exception
                            is NetworkResult.Error.UnknownError -> result.exception
                        }
                    }
                    else -> {
                        throw MelmeTixException("Unknown Error has occurred")
                    }
                }
            }
        }
    }

    /**
     * Only socialRelationshipId is read from the params, and it fills the same detail URL template
     * that the delete uses.
     */
    override fun getProfileRelationship(requestParams: DeleteProfileRelationshipsRequestParams, melmeTixCallback: (ProfileRelationship?, String?) -> Unit) {

        safeCallBack(melmeTixCallback) { (currentMelmeTixProfile, config) ->
            var url =
                config.profileRelationshipDetailUrlTemplate.replace(
                    "{profile_relationship_id}",
                    requestParams.socialRelationshipId
                )

            // This is a plain GET with no query parameters.
            val result = networkApiClient.get(
                url = url,
                accessToken = currentMelmeTixProfile.accessToken
            )

            log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
            withContext(Dispatchers.IO) {
                log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${ProfileRelationship::class} , network Result: $result " }
                when (result) {
                    is NetworkResult.Success -> {
                        gson.fromJson<ProfileRelationship>(
                            result.data.ifEmpty { "{}" },
                            object : TypeToken<ProfileRelationship>() {}.type
                        )
                    }
                    is NetworkResult.Error -> {
                        throw when (result) {
                            is NetworkResult.Error.HttpError -> MelmeTixException(
                                result.errorBody ?: "Some Error has Occurred"
                            )
                            is NetworkResult.Error.NetworkError -> result.exception
                            is NetworkResult.Error.UnknownError -> result.exception
                        }
                    }
                    else -> {
                        throw MelmeTixException("Unknown Error has occurred")
                    }
                }
            }
        }
    }

    override fun getProfileRelationshipTypes(pagination: MelmeTixPagination, callback: MelmeTixCallback<List<ProfileRelationshipType>>) {
        // The overloads that take a MelmeTixCallback are adapted through toNewCallback to the
        // (value, error) lambda forms below, which do the work.
        getProfileRelationshipTypes(pagination, callback.toNewCallback())
    }

    override fun getProfileRelationships(requestParams: GetProfileRelationshipsRequestParams, pagination: MelmeTixPagination, callback: MelmeTixCallback<List<ProfileRelationship>>) {
        getProfileRelationships(requestParams, pagination, callback.toNewCallback())
    }

    override fun createProfileRelationship(requestParams: CreateProfileRelationshipRequestParams, melmeTixCallback: MelmeTixCallback<ProfileRelationship>) {
        createProfileRelationship(requestParams, melmeTixCallback.toNewCallback())
    }

    override fun deleteProfileRelationship(requestParams: DeleteProfileRelationshipsRequestParams, melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>) {
        deleteProfileRelationship( requestParams, melmeTixCallback.toNewCallback())
    }

    override fun getProfileRelationship(requestParams: DeleteProfileRelationshipsRequestParams, melmeTixCallback: MelmeTixCallback<ProfileRelationship>) {
        getProfileRelationship( requestParams, melmeTixCallback.toNewCallback())
    }

    /**
     * First picks the URL from the stored page and the pagination value, then fetches and parses
     * one page, stores it, and returns its results.
     */
    override fun getProfileRelationshipTypes(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<ProfileRelationshipType>?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) { (currentMelmeTixProfile, config) ->
            var url: String? =
                when {
                    // With no stored page, NEXT and PREVIOUS also fall back to the first page,
                    // because this branch is checked first.
                    getProfileRelationshipTypesPaginatedResponse == null -> config.profileRelationshipTypesUrl
                    // FIRST always starts again from the configured URL, whatever page is stored.
                    melmeTixPagination === MelmeTixPagination.FIRST -> config.profileRelationshipTypesUrl
                    // This branch is reached only when the stored page is non-null, because the
                    // first branch took the null case. It follows the page's own next link.
                    melmeTixPagination === MelmeTixPagination.NEXT -> getProfileRelationshipTypesPaginatedResponse!!.next
                    melmeTixPagination === MelmeTixPagination.PREVIOUS -> getProfileRelationshipTypesPaginatedResponse!!.previous
                    else -> null
                }
            // Example: after a first page whose previous is null, PREVIOUS resolves url to null,
            // and the call fails here with "No More data to load" before any request is sent.
            if (url == null) throw Exception("No More data to load")

            val result = networkApiClient.get(
                url = url,
                accessToken = currentMelmeTixProfile.accessToken
            )

            log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
            // The parsed page is the value of withContext, so a thrown error skips the assignment
            // below and leaves the stored page unchanged.
            val paginatedResponse = withContext(Dispatchers.IO) {
                log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $result " }
                when (result) {
                    is NetworkResult.Success -> {
                        gson.fromJson<PaginationResponse<ProfileRelationshipType>>(
                            result.data.ifEmpty { "{}" },
                            object : TypeToken<PaginationResponse<ProfileRelationshipType>>() {}.type
                        )
                    }

                    is NetworkResult.Error -> {
                        throw when (result) {
                            is NetworkResult.Error.HttpError -> MelmeTixException(
                                result.errorBody ?: "Some Error has Occurred"
                            )

                            is NetworkResult.Error.NetworkError -> result.exception
                            is NetworkResult.Error.UnknownError -> result.exception
                        }
                    }

                    else -> {
                        throw MelmeTixException("Unknown Error has occurred")
                    }
                }
            }
            // The page is stored before results is checked, so a page without results still
            // becomes the base for the next NEXT or PREVIOUS call.
            getProfileRelationshipTypesPaginatedResponse = paginatedResponse
            // When the parsed results is null, the call fails with "No More data to load" instead
            // of returning an empty list.
            paginatedResponse.results ?: throw Exception("No More data to load")
        }
    }

    /**
     * Works like getProfileRelationshipTypes, but sends optional filters as query parameters and
     * stores its page in the relationships field.
     */
    override fun getProfileRelationships(
        requestParams: GetProfileRelationshipsRequestParams,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<ProfileRelationship>?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) { (currentMelmeTixProfile, config) ->
            var url: String? =
                when {
                    // Null stored state means the first page, whatever pagination value is passed.
                    getRelationshipsPaginatedResponse == null -> config.profileRelationshipsUrl
                    melmeTixPagination === MelmeTixPagination.FIRST -> config.profileRelationshipsUrl
                    // Uses the next link of the page stored by the last call that succeeded.
                    melmeTixPagination === MelmeTixPagination.NEXT -> getRelationshipsPaginatedResponse!!.next
                    melmeTixPagination === MelmeTixPagination.PREVIOUS -> getRelationshipsPaginatedResponse!!.previous
                    else -> null
                }
            // A missing next or previous link ends the call here without any network request.
            if (url == null) throw Exception("No More data to load")

            // Only non-null filters are added. For example, fromProfileId "p1" with the other two
            // filters null yields the single pair from_profile_id=p1.
            val queryParams = buildList {
                requestParams.fromProfileId?.let { add("from_profile_id" to it) }
                requestParams.relationshipTypeKey?.let { add("relationship_type_key" to it) }
                requestParams.toProfileId?.let { add("to_profile_id" to it) }
            }
            // The same filter list is passed for every page, including NEXT and PREVIOUS, whose
            // URLs come from the stored page.
            val result = networkApiClient.get(
                url = url,
                accessToken = currentMelmeTixProfile.accessToken,
                queryParams = queryParams
            )

            log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
            val paginatedResponse = withContext(Dispatchers.IO) {
                log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $result " }
                when (result) {
                    is NetworkResult.Success -> {
                        gson.fromJson<PaginationResponse<ProfileRelationship>>(
                            result.data.ifEmpty { "{}" },
                            object : TypeToken<PaginationResponse<ProfileRelationship>>() {}.type
                        )
                    }

                    is NetworkResult.Error -> {
                        throw when (result) {
                            is NetworkResult.Error.HttpError -> MelmeTixException(
                                result.errorBody ?: "Some Error has Occurred"
                            )

                            is NetworkResult.Error.NetworkError -> result.exception
                            is NetworkResult.Error.UnknownError -> result.exception
                        }
                    }

                    else -> {
                        throw MelmeTixException("Unknown Error has occurred")
                    }
                }
            }
            // The cursor is replaced only after a successful parse. On error, the previous page
            // stays stored.
            getRelationshipsPaginatedResponse = paginatedResponse
            // A null results list fails the call even though the page was already stored above.
            paginatedResponse.results ?: throw Exception("No More data to load")
        }
    }
}
