/*
 * Builds the Moshi instance that decodes polymorphic JSON for news content blocks and hero items,
 * choosing each subtype from a label field. Content blocks read the "type" field and hero items
 * read the "target" field. A label that is not registered decodes to an unknown fallback object
 * instead of failing. Moshi asks factories in the order they were added, so the polymorphic
 * factories claim their base types before the reflective Kotlin factory sees them.
 */
package app.di2

import com.weldaria.maker.common.utils.SpecifiedTypeOrNull
import com.weldaria.maker.repositories.remote.dto.hero.HeroItemDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class PolymorphicAdapterFactory {
    fun create(): Moshi {
        val builder = Moshi.Builder()

        // For example, {"type":"image"} decodes as ImageContentBlockDto, while an unregistered
        // label such as "poll" yields UnknownContentBlockDto.
        val contentBlockFactory = PolymorphicJsonAdapterFactory.of(ContentBlockDto::class.java, "type")
            .withSubtype(ContentBlockDto.TextContentBlockDto::class.java, "text")
            .withSubtype(ContentBlockDto.ImageContentBlockDto::class.java, "image")
            .withSubtype(ContentBlockDto.VideoContentBlockDto::class.java, "video")
            .withSubtype(ContentBlockDto.GalleryContentBlockDto::class.java, "gallery")
            .withSubtype(ContentBlockDto.FormContentBlockDto::class.java, "form")
            .withSubtype(ContentBlockDto.AudioContentBlockDto::class.java, "audio")
        // Unmatched labels fall back to the unknown block
        builder.add(contentBlockFactory.withDefaultValue(ContentBlockDto.UnknownContentBlockDto))

        // "gallery" and "video" are also content-block labels; they do not clash because each
        // factory only handles its own base type.
        val heroItemFactory = PolymorphicJsonAdapterFactory.of(HeroItemDto::class.java, "target")
            .withSubtype(HeroItemDto.NewsHeroItemDto::class.java, "news")
            .withSubtype(HeroItemDto.GalleryHeroItemDto::class.java, "gallery")
            .withSubtype(HeroItemDto.VideoHeroItemDto::class.java, "video")
            .withSubtype(HeroItemDto.CTAHeroItemDto::class.java, "cta")
            .withSubtype(HeroItemDto.FootballGameHeroItemDto::class.java, "football_game")
        builder.add(heroItemFactory.withDefaultValue(HeroItemDto.UnknownContentBlockDto))

        // Registered after both polymorphic factories, then KotlinJsonAdapterFactory last.
        builder.add(SpecifiedTypeOrNull.SpecifiedTokenAdapter.SpecifiedTokenAdapterFactory())
        // Being last, this only handles types that no earlier factory claimed.
        builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }
}
