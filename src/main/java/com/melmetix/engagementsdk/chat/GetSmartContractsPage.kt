/*
 * Fetches one page of saved smart contract details, either from the configured first-page URL or
 * by following the next/previous links kept from the last page fetched. The parsed page is stored
 * on the client before its results are returned, so each NEXT or PREVIOUS call moves relative to
 * the most recent page.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.SmartContractDetails
import com.melmetix.network.NetworkResult
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InternalMelmeTixChatClient.getSmartContractsPage(
    melmeTixPagination: MelmeTixPagination,
    profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>,
): List<SmartContractDetails> {
    // When no page has been stored yet, or the stored page has no link in that direction, NEXT and
    // PREVIOUS resolve to null and end in the throw below.
    val url = when (melmeTixPagination) {
        MelmeTixPagination.FIRST -> profileAndConfig.second.savedContractAddressesUrl
        MelmeTixPagination.NEXT -> smartContractNamesListResponse?.next
        MelmeTixPagination.PREVIOUS -> smartContractNamesListResponse?.previous
    } ?: throw MelmeTixException("No More data to load")
    val result = networkApiClient.get(
        url,
        profileAndConfig.first.accessToken
    )
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }

    val smartContracts = withContext(Dispatchers.IO) {
        processSmartContractsResult(result)
    }
    // Stored even when results is null, so the next and previous links still reflect this
    // response.
    smartContractNamesListResponse = smartContracts
    return smartContracts.results ?: throw MelmeTixException("No More data to load")
}
