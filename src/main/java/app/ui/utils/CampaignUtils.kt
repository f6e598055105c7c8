/*
 * Fills in missing sponsor data for a mixed list of feed items by looking up each item's campaign.
 * One coroutine, launched in the given scope, walks the list and writes any sponsors it gets back
 * straight into the item's model object. Callers see the change only by reading those shared
 * objects later. Items of other types are skipped, and a failed lookup leaves the item unchanged.
 */
package app.ui.utils

import app.either.Either
import app.football.model.AppSession
import app.football.model.Gallery
import app.football.model.Video
import app.hero2.HeroGalleryItem
import app.hero2.HeroNewsItem
import app.hero2.HeroVideoItem
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import news.News
import relatedcontent.RelatedContent

// Loads the sponsors of every item that names a campaign but has no sponsors yet.
fun <T> assignCampaign(
    getCampaignUseCase: GetCampaignUseCase,
    session: AppSession,
    viewModelScope: CoroutineScope,
    items: List<T>
) {
    // The function returns as soon as this coroutine is launched, so sponsor writes happen
    // afterwards and may stop if the scope is cancelled.
    viewModelScope.launch {
        // Lookups run one after another in list order, so with three matching items the third is
        // looked up only after the first two.
        items.forEach { item ->
            when (item) {
                is HeroNewsItem -> {
                    // Hero wrappers hold the model in a property, and the sponsor is written onto
                    // that inner object, not onto the wrapper.
                    val news = item.news
                    // A null or empty campaign skips the lookup, and an item whose sponsor list is
                    // already non-empty is never overwritten.
                    if (!news.campaign.isNullOrEmpty() && news.sponsor.isNullOrEmpty()) {
                        // The lookup takes the campaign value together with the session's ISO
                        // code, and a Left result is dropped without any effect.
                        when (val campaign = getCampaignUseCase(news.campaign, session.isoCode)) {
                            is Either.Left -> {}
                            is Either.Right -> news.sponsor = campaign.value.sponsors
                        }
                    }
                }
                is HeroGalleryItem -> {
                    val gallery = item.gallery
                    // News models use the field sponsor, while galleries and videos use sponsors,
                    // so each branch must check and set the field its own type has.
                    if (!gallery.campaign.isNullOrEmpty() && gallery.sponsors.isNullOrEmpty()) {
                        when (val campaign = getCampaignUseCase(gallery.campaign, session.isoCode)) {
                            is Either.Left -> {}
                            is Either.Right -> gallery.sponsors = campaign.value.sponsors
                        }
                    }
                }
                is HeroVideoItem -> {
                    val video = item.video
                    if (!video.campaign.isNullOrEmpty() && video.sponsors.isNullOrEmpty()) {
                        when (val campaign = getCampaignUseCase(video.campaign, session.isoCode)) {
                            is Either.Left -> {}
                            is Either.Right -> video.sponsors = campaign.value.sponsors
                        }
                    }
                }
                is RelatedContent -> {
                    // RelatedContent keeps its model in data, which has the singular sponsor field
                    // like news.
                    val data = item.data
                    if (!data.campaign.isNullOrEmpty() && data.sponsor.isNullOrEmpty()) {
                        when (val campaign = getCampaignUseCase(data.campaign, session.isoCode)) {
                            is Either.Left -> {}
                            is Either.Right -> data.sponsor = campaign.value.sponsors
                        }
                    }
                }
                is News -> {
                    // Plain models are handled the same way as their hero-wrapped forms, so one
                    // list may mix both kinds.
                    val news = item
                    if (!news.campaign.isNullOrEmpty() && news.sponsor.isNullOrEmpty()) {
                        when (val campaign = getCampaignUseCase(news.campaign, session.isoCode)) {
                            is Either.Left -> {}
                            is Either.Right -> news.sponsor = campaign.value.sponsors
                        }
                    }
                }
                is Gallery -> {
                    val gallery = item
                    if (!gallery.campaign.isNullOrEmpty() && gallery.sponsors.isNullOrEmpty()) {
                        when (val campaign = getCampaignUseCase(gallery.campaign, session.isoCode)) {
                            is Either.Left -> {}
                            is Either.Right -> gallery.sponsors = campaign.value.sponsors
                        }
                    }
                }
                is Video -> {
                    val video = item
                    if (!video.campaign.isNullOrEmpty() && video.sponsors.isNullOrEmpty()) {
                        when (val campaign = getCampaignUseCase(video.campaign, session.isoCode)) {
                            is Either.Left -> {}
                            is Either.Right -> video.sponsors = campaign.value.sponsors
                        }
                    }
                }
            }
        }
    }
}
