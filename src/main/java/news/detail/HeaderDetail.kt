/*
 * Shows header variant A only when newsVariant equals ContentHelper.A; every other value gets
 * variant B.
 */
package news.detail

import androidx.compose.runtime.Composable
import app.campaign.Campaign
import news.News

@Composable
fun HeaderDetail(
    news: News,
    campaign: Campaign?,
    newsVariant: ContentHelper
) {
    if (newsVariant == ContentHelper.A) HeaderDetailVariantA(news, campaign)
    else HeaderDetailVariantB(news, campaign)
}
