/*
 * Exposes the campaign use case and session that SponsorsLoadCoroutine reads, and a Compose state
 * map of sponsor lists keyed by category.
 */
package app.sponsors

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import campaign.usecase.GetCampaignUseCase
import app.football.model.AppSession
import app.football.model.Sponsor

class SponsorsViewModel(
    val getCampaignUseCase: GetCampaignUseCase,
    val session: AppSession,
) : ViewModel() {
    val campaignsByKey = mutableStateMapOf<String, List<Sponsor>>()
}
