/*
 * Loads related content for an item into Compose state. The item's metadata is fetched first, its
 * id is used to request related content, and a campaign is assigned to the returned data before
 * the result is published.
 */
package app.relatedcontent

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecases.GetMetadataUseCase
import app.either.Either
import app.football.model.AppSession
import app.repositories.UiError
import app.ui.utils.assignCampaign
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.launch
import relatedcontent.RelatedContentInfo
import relatedcontent2.RelatedContentUseCase

class RelatedContentViewModel(
    private val getMetadataUseCase: GetMetadataUseCase,
    private val getRelatedContentUseCase: RelatedContentUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
    private val session: AppSession
) : ViewModel() {

    data class UiRelatedContentState(
        val loading: Boolean = false,
        val relatedContent: Either<UiError, RelatedContentInfo?> = Either.Right(null)
    )

    /**
     * Starts as an empty Right result and is replaced whole once metadata is found.
     */
    val state = mutableStateOf(UiRelatedContentState())

    fun getRelatedContent(id: String) {
        viewModelScope.launch {
            // Related content is looked up from the item's metadata; without metadata the state stays as it is
            getMetadataUseCase(id).onRight { metadata ->
                if (metadata == null) return@onRight
                val content = getRelatedContentUseCase.getRelatedContent(metadata.id)
                content.onRight { relatedResponse ->
                    val campaign = launch {
                        assignCampaign(
                            getCampaignUseCase,
                            session,
                            this,
                            relatedResponse.data
                        )
                    }
                    // join makes the state below wait until assignCampaign has finished with the
                    // response data.
                    campaign.join()
                }
                // Set for both outcomes, so a Left error replaces earlier content. A metadata
                // failure leaves state unchanged.
                state.value = UiRelatedContentState(relatedContent = content)
            }
        }
    }

}
