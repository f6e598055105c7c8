/*
 * Fetches one campaign for the session's ISO code and stores its sponsors in the view model's map
 * under the given category key.
 */
package app.sponsors

import app.campaign.Campaign
import app.either.Either
import app.repositories.UiError

class SponsorsLoadCoroutine(
    private val viewModel: SponsorsViewModel,
    private val campaignId: String,
    private val categoryKey: String,
) {

    suspend fun load() {
        when (val result = viewModel.getCampaignUseCase.getCampaign(campaignId, viewModel.session.isoCode)) {
            is Either.Left -> {
                // A failed load leaves the stored sponsors unchanged.
            }

            is Either.Right -> {
                val campaign = result.value

                // A null sponsor list is stored as an empty list, replacing any earlier entry for
                // this key.
                viewModel.campaignsByKey[categoryKey] = campaign.sponsors.orEmpty()
            }
        }
    }

}
