/*
 * Lazy-list item content that draws the news header, passing HeaderDetail the news, the nullable
 * campaign read from its Either wrapper, and the style object.
 */
package app.news.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.either.Either
import app.campaign.Campaign
import app.repositories.UiError
import news.News
import news.detail.ContentHelper
import news.detail.HeaderDetail

class PreviewNewsDetailItemLambda(
    private val news: News,
    private val campaign: Either<UiError, Campaign?>,
    private val detailStyle: ContentHelper,
    ) {
    @Composable
    operator fun invoke(scope: LazyItemScope)  {
        val campaignToPass:Campaign? = campaign.value
        HeaderDetail(news = news, campaign = campaignToPass, newsVariant = detailStyle)
    }
}
