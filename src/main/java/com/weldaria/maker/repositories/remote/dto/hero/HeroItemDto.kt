/*
 * Models a hero item as a closed set of variants. Each variant carries one content object under
 * the data key. Each variant's target string is fixed by its own constructor, not read from its
 * content. For the five known variants, the target is the name of a HeroTargetType constant; the
 * fallback singleton uses unknown.
 */
package com.weldaria.maker.repositories.remote.dto.hero

import com.weldaria.maker.repositories.remote.dto.cta.CTADto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.squareup.moshi.Json

sealed class HeroItemDto(
    @Json(name = "target")
    val target: String?,
) {

    data class NewsHeroItemDto(
        @Json(name = "data")
        val news: NewsDto
    ) : HeroItemDto(HeroTargetType.NEWS.toString())

    data class GalleryHeroItemDto(
        @Json(name = "data")
        val gallery: GalleryDto
    ) : HeroItemDto(HeroTargetType.GALLERY.toString())

    data class VideoHeroItemDto(
        @Json(name = "data")
        val video: VideoDto,
    ) : HeroItemDto(HeroTargetType.VIDEO.toString())

    data class CTAHeroItemDto(
        @Json(name = "data")
        val cta: CTADto,
    ) : HeroItemDto(HeroTargetType.CTA.toString())

    data class FootballGameHeroItemDto(
        @Json(name = "data")
        val match: MatchDto,
    ) : HeroItemDto(HeroTargetType.FOOTBALLGAME.toString())

    /**
     * Being an object, it carries no content, and every item of this kind is this one shared
     * instance.
     */
    object UnknownContentBlockDto : HeroItemDto("unknown")
}
