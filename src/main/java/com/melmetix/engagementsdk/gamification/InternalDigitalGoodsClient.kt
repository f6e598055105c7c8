/*
 * Provides the SDK's digital-goods calls: listing redemption keys page by page, redeeming a key by
 * id or by code, and clearing a key's assignment. Each call with a lambda callback hands its work
 * to safeCallBack along with that callback. The work block receives a pair holding the access
 * token and the configuration. The MelmeTixCallback overloads convert the callback and forward to
 * the lambda versions. Listing remembers the last page per filter so later calls can follow its
 * links. Every response goes through processNetworkResult, which parses a success with gson or
 * throws the failure.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.BaseClient
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.gamification.models.UnassignRedemptionKeyOptions
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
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

internal class InternalDigitalGoodsClient constructor(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    val networkApiClient: NetworkApiClient
) : BaseClient(
    configurationOnce, currentProfileOnce, sdkScope, uiScope
), MelmeTixDigitalGoodsClient {

    /**
     * Holds the last page fetched for each options object, with null as the unfiltered key, so
     * each filter keeps its own paging position. An entry is overwritten after every successful
     * fetch.
     */
    private val redemptionCodesPageMap =
        mutableMapOf<GetRedemptionKeyRequestOptions?, PaginationResponse<RedemptionKey>?>()

    override fun getRedemptionKeys(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<RedemptionKey>?, String?) -> Unit,
    ) {
        // Passes null options, so this call shares the unfiltered entry in redemptionCodesPageMap.
        getRedemptionKeys(melmeTixPagination, null, melmeTixCallback)
    }

    override fun getRedemptionKeys(
        melmeTixPagination: MelmeTixPagination,
        options: GetRedemptionKeyRequestOptions?,
        melmeTixCallback: (List<RedemptionKey>?, String?) -> Unit,
    ) {
        safeCallBack(melmeTixCallback) { (accessToken, config) ->
            val url = when {
                // The base URL is used when nothing is cached for these options or FIRST is asked.
                // Otherwise PREVIOUS follows the cached previous link and any other value follows
                // next. For example, once a page is cached, a NEXT call requests that page's next
                // link; if that link is null, the call throws "No More data to load".
                redemptionCodesPageMap[options] == null || melmeTixPagination == MelmeTixPagination.FIRST -> config.redemptionKeysUrl
                melmeTixPagination == MelmeTixPagination.PREVIOUS -> redemptionCodesPageMap[options]?.previous
                else -> redemptionCodesPageMap[options]?.next
            }
                ?: throw Exception("No More data to load")

            val parameters = mutableListOf<Pair<String, Any?>>()
            // Filters are sent only when options are given. Status is sent as its enum name.
            options?.let { option ->
                parameters.add("status" to option.status.name)
                parameters.add("is_assigned" to option.isAssigned)
            }

            val networkResult =
                networkApiClient.get(url, accessToken.accessToken, parameters)

            val networkResultData: PaginationResponse<RedemptionKey> =
                processNetworkResult(networkResult)
            // The page is stored before its results are checked, so a page with null results still
            // becomes the cached position.
            redemptionCodesPageMap[options] = networkResultData
            return@safeCallBack networkResultData.results
                ?: throw Exception("No More data to load")
        }
    }

    override fun getRedemptionKeys(
        melmeTixPagination: MelmeTixPagination,
        options: GetRedemptionKeyRequestOptions?,
        callback: MelmeTixCallback<List<RedemptionKey>>,
    ) {
        // Converts the interface callback to the lambda form and reuses the paging logic above.
        getRedemptionKeys(melmeTixPagination, options, melmeTixCallback = callback.toMelmeTixCallback())
    }

    override fun getRedemptionKeys(
        melmeTixPagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<RedemptionKey>>,
    ) {
        getRedemptionKeys(melmeTixPagination, melmeTixCallback = callback.toMelmeTixCallback())
    }

    override fun redeemKeyWithId(
        redemptionKeyId: String,
        melmeTixCallback: (RedemptionKey?, String?) -> Unit,
    ) {

        // The URL is built inside the suspend block, so the configuration is read while
        // safeCallBack's work runs. The pair's second element supplies the id template.
        internalRedeemCode( {
            val detailUrl = getConfigurationProfilePairOnce()()
            detailUrl.second.redemptionKeyDetailUrlTemplate
                .replace("{redemption_key_id}", redemptionKeyId)
        }, melmeTixCallback)
    }

    override fun redeemKeyWithId(redemptionKeyId: String, callback: MelmeTixCallback<RedemptionKey>) {
        redeemKeyWithId(redemptionKeyId, melmeTixCallback = callback.toMelmeTixCallback())
    }

    override fun redeemKeyWithCode(code: String, callback: MelmeTixCallback<RedemptionKey>) {
        redeemKeyWithCode(code, melmeTixCallback = callback.toMelmeTixCallback())
    }

    /**
     * Shared redeem path that sends a PATCH setting status to "redeemed". A null URL from fetchUrl
     * throws before any request is made.
     */
    private fun internalRedeemCode(fetchUrl: suspend () -> String?, melmeTixCallback: (RedemptionKey?, String?) -> Unit){
        safeCallBack(melmeTixCallback) { (accessToken, _) ->
            val patchBody = mapOf("status" to "redeemed")
            val url = fetchUrl() ?: throw Exception("No More data to load")
            val networkResult = networkApiClient.patch(url, toJsonString(patchBody), accessToken.accessToken)

            return@safeCallBack processNetworkResult<RedemptionKey>(networkResult)
        }
    }


    /**
     * The code is put into the template as given, with no encoding.
     */
    override fun redeemKeyWithCode(code: String, melmeTixCallback: (RedemptionKey?, String?) -> Unit) {
        internalRedeemCode( {
            val detailUrl = getConfigurationProfilePairOnce()()
            detailUrl.second.redemptionKeyDetailByCodeUrlTemplate
                .replace("{code}", code)
        }, melmeTixCallback)
    }

    override fun unassignRedemptionKey(
        requestParams: UnassignRedemptionKeyOptions,
        melmeTixCallback: (RedemptionKey?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) { (accessToken, config) ->
            val patchBody = mapOf("assigned_to" to null)
            // Reuses the key-detail template with the id from requestParams; the body sets
            // assigned_to to null.
            val url = config.redemptionKeyDetailUrlTemplate
                .replace("{redemption_key_id}", requestParams.redemptionKeyId)
            val networkResult = networkApiClient.patch(url, toJsonString(patchBody, true), accessToken.accessToken)

            return@safeCallBack processNetworkResult<RedemptionKey>(networkResult)
        }
    }

    /**
     * Parses a successful result into [T], or throws the error the result carries.
     */
    private suspend inline fun <reified T> processNetworkResult(networkResult: NetworkResult): T {
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
        // Parsing runs on the Default dispatcher, not on the caller's context.
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${T::class} , network Result: $networkResult "
            }
            when (networkResult) {
                is NetworkResult.Success -> {
                    // An empty body is parsed as "{}", so gson builds an empty object instead of
                    // returning null.
                    val data = networkResult.data.ifEmpty { "{}" }
                    // Because T is reified, the TypeToken keeps its generic argument, for example
                    // PaginationResponse<RedemptionKey>.
                    gson.fromJson<T>(data, object : TypeToken<T>() {}.type)
                }
                is NetworkResult.Error -> throw when (networkResult) {
                    is NetworkResult.Error.HttpError -> MelmeTixException(
                        networkResult.errorBody ?: "Some Error has Occurred"
                    )
                    is NetworkResult.Error.NetworkError -> networkResult.exception
                    is NetworkResult.Error.UnknownError -> networkResult.exception
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
