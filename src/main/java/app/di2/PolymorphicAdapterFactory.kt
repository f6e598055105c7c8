package app.di2

import com.weldaria.maker.common.utils.SpecifiedTypeOrNull
import com.weldaria.maker.repositories.remote.dto.hero.HeroItemDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import java.lang.reflect.Type
import tq.a0_2

internal object PolymorphicAdapterFactory {
    fun create(): a0_2 {
        val builder = a0_2.a_2()

        // Labels and subtypes grow in step, so each label sits at its subtype's index.
        val contentBlockLabels = emptyList<String>()
        val contentBlockSubtypes = emptyList<Type>()
        if (contentBlockLabels.contains("text")) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        // Content blocks are told apart by the "type" field: "text" first, then image, video,
        // gallery, form and audio.
        val contentBlockFactory = uq.b_2(
            ContentBlockDto::class.java,
            "type",
            contentBlockLabels + "text",
            contentBlockSubtypes + ContentBlockDto.TextContentBlockDto::class.java,
            null
        ).b(ContentBlockDto.ImageContentBlockDto::class.java, "image")
            .b(ContentBlockDto.VideoContentBlockDto::class.java, "video")
            .b(ContentBlockDto.GalleryContentBlockDto::class.java, "gallery")
            .b(ContentBlockDto.FormContentBlockDto::class.java, "form")
            .b(ContentBlockDto.AudioContentBlockDto::class.java, "audio")
        // Unmatched labels fall back to the unknown block
        val contentBlockFallback = uq.a_2(contentBlockFactory, ContentBlockDto.UnknownContentBlockDto)
        // Rebuilt from contentBlockFactory's a, b, c and d with the fallback as the last argument
        // instead of null.
        builder.a(
            uq.b_2(
                contentBlockFactory.a,
                contentBlockFactory.b,
                contentBlockFactory.c,
                contentBlockFactory.d,
                contentBlockFallback
            )
        )

        val heroItemLabels = emptyList<String>()
        val heroItemSubtypes = emptyList<Type>()
        if (heroItemLabels.contains("news")) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        // Hero items use the "target" field with "news" first, and fall back to
        // UnknownContentBlockDto.
        val heroItemFactory = uq.b_2(
            HeroItemDto::class.java,
            "target",
            heroItemLabels + "news",
            heroItemSubtypes + HeroItemDto.NewsHeroItemDto::class.java,
            null
        ).b(HeroItemDto.GalleryHeroItemDto::class.java, "gallery")
            .b(HeroItemDto.VideoHeroItemDto::class.java, "video")
            .b(HeroItemDto.CTAHeroItemDto::class.java, "cta")
            .b(HeroItemDto.FootballGameHeroItemDto::class.java, "football_game")
        val heroItemFallback = uq.a_2(heroItemFactory, HeroItemDto.UnknownContentBlockDto)
        builder.a(
            uq.b_2(
                heroItemFactory.a,
                heroItemFactory.b,
                heroItemFactory.c,
                heroItemFactory.d,
                heroItemFallback
            )
        )

        // Registered after both polymorphic factories, then wq.b_2 last.
        builder.a(SpecifiedTypeOrNull.SpecifiedTokenAdapter.SpecifiedTokenAdapterFactory())
        builder.a(wq.b_2())
        return a0_2(builder)
    }
}
