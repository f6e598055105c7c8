/*
 * Loads one page of a profile's unclaimed prediction interactions for the session. The pagination
 * direction chooses the request URL, and the session's network client fetches it with the
 * profile's access token. The result is parsed, saved on the session as the latest page, and then
 * filtered to recognized widget types. Only the profile from the pair is used.
 */
package com.melmetix.engagementsdk

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.widget.WidgetType
import com.melmetix.engagementsdk.widget.data.models.PredictionWidgetUserInteraction
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UnclaimedRewardsLoader(
    private val melmeTixPagination: MelmeTixPagination,
    private val session: ContentSession,
) {

    suspend operator fun invoke(profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>): List<PredictionWidgetUserInteraction> {
        val pair = profileAndConfig
        val profile = pair.first
        // FIRST fills the program's URL template with the profile id. NEXT and PREVIOUS reuse
        // links from the last stored page. A null URL returns an empty list with no request.
        val requestUrl = when (melmeTixPagination) {
            MelmeTixPagination.FIRST ->
                session.programOnce()
                    .unclaimedWidgetInteractionsUrlTemplate
                    ?.replace("{profile_id}", profile.id)

            MelmeTixPagination.NEXT -> session.unclaimedInteractionResponse?.next
            MelmeTixPagination.PREVIOUS -> session.unclaimedInteractionResponse?.previous
        } ?: return emptyList()

        val networkResult = session.networkApiClient.get(
            requestUrl,
            profile.accessToken,
        )
        networkResult.log(LogLevel.Debug, UnclaimedRewardsProcessResultMessage(networkResult))
        // Parsing runs on the Default dispatcher. The page is stored before filtering, so later
        // NEXT and PREVIOUS calls follow its links.
        return withContext(Dispatchers.Default) { processPaginationResponseResult(networkResult) }.also {
            session.unclaimedInteractionResponse = it
        }.results.filter {
            // A follow-up kind maps to "-updated" and any other kind to "-created", e.g.
            // "x-follow-up" gives "x-follow-up-updated". Interactions whose type
            // WidgetType.fromString rejects are dropped.
            val type = when {
                it.widgetKind.contains("follow-up") -> it.widgetKind.plus("-updated")
                else -> it.widgetKind.plus("-created")
            }
            WidgetType.fromString(type) != null
        }
    }
}
