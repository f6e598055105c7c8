/*
 * Converts a hero configuration DTO into the app's hero items by reading each entry's target
 * string and turning it into a video, news, gallery, call-to-action or football game item. Each
 * branch casts the entry to the matching DTO subtype and passes its payload to the mapper for that
 * kind of content, so the target string and the subtype must agree.
 */
package app.hero.mapper

import app.football.model.Cta
import app.football.model.Image
import app.football.model.Thumbnails
import app.hero2.HeroGalleryItem
import app.hero2.HeroItem
import app.hero2.HeroNewsItem
import app.hero2.HeroVideoItem
import app.hero3.HeroCtaItem
import app.hero3.HeroFootballGameItem
import app.mapper5.imageToModel
import app.mapper3.MatchMapper
import app.mapper2.toGallery
import app.mappers.DtoMappers.toPageConfig
import app.mappers.DtoMappers.toVideo
import app.news.mapper.toNewsItem
import com.weldaria.maker.repositories.remote.dto.hero.HeroConfigDto
import com.weldaria.maker.repositories.remote.dto.hero.HeroItemDto
import com.weldaria.maker.repositories.remote.dto.hero.HeroTargetType
import news.NewsType

/**
 * Returns null when data is null. Otherwise it returns an ArrayList in source order with one item
 * for each entry whose target matched. Entries with an unknown target are dropped, so a list of
 * only unknown targets gives an empty list rather than null.
 */
fun HeroConfigDto.toHeroItems(): ArrayList<HeroItem>? {
    return data?.mapNotNull { item ->
        when(item.target){
            // The target is compared as a string with the enum constant's toString. The cast
            // throws ClassCastException if an entry with this target is not a VideoHeroItemDto,
            // and the same holds for each branch below.
            HeroTargetType.VIDEO.toString() -> (item as HeroItemDto.VideoHeroItemDto).let {
                val video = it.video.toVideo()
                HeroVideoItem(video)
            }
            HeroTargetType.NEWS.toString() -> (item as HeroItemDto.NewsHeroItemDto).let {
                val news = it.news.toNewsItem(NewsType.LIST)
                HeroNewsItem(news)
            }
            HeroTargetType.GALLERY.toString() -> (item as HeroItemDto.GalleryHeroItemDto).let {
                val gallery = it.gallery.toGallery()
                HeroGalleryItem(gallery)
            }
            HeroTargetType.CTA.toString() -> (item as HeroItemDto.CTAHeroItemDto).let {
                // Missing CTA fields become empty strings, and a missing source becomes "url". A
                // missing image becomes an Image built from empty strings. Only target stays null,
                // which happens when page is absent.
                val cta = Cta(
                    id = it.cta.id ?: "",
                    title = it.cta.title ?: "",
                    subtitle = it.cta.subtitle ?: "",
                    imageWallpaperType = it.cta.source ?: "url",
                    image = it.cta.image?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
                    src = it.cta.url ?: "",
                    ariaLabel = it.cta.button ?: "",
                    target = it.cta.page?.toPageConfig()
                )
                HeroCtaItem(cta)
            }
            HeroTargetType.FOOTBALLGAME.toString() -> (item as HeroItemDto.FootballGameHeroItemDto).let {
                val game = MatchMapper.toMatch(it.match, null)
                HeroFootballGameItem(game)
            }
            else -> null
        }
    }?.let { ArrayList(it) }
}
