/*
 * Maps a list of content-block DTOs to ContentBlock models, choosing the model by the DTO's type
 * string. A block is dropped when its type is not image, audio, video, text, form or gallery. Each
 * branch casts the DTO to the subtype for its type string, so a type string that disagrees with
 * the DTO class throws ClassCastException and fails the whole call. Missing nested objects never
 * drop a block; each branch fills in a placeholder built from literals or a sample() call.
 * Converting nested objects is left to other mappers: AudioMapper, the video DtoMappers,
 * toGallery, imageToModel and toDataModule.
 */
package app.mapping2

import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import app.mapper.AudioMapper
import app.mapper2.toGallery
import app.mapper5.randomAlphanumeric
import app.mapper5.imageToModel
import app.mappers.DtoMappers as VideoDtoMappers
import app.content.DataModule
import app.carousel.state.Preset
import app.football.model.Audio
import app.football.model.Category
import app.football.model.Gallery
import app.football.model.Image
import app.football.model.PlayerInfo
import app.football.model.Sponsor
import app.football.model.Thumbnails
import app.football.model.Video
import app.football.model.VideoProvider
import contentblock.AudioContentBlock
import contentblock.ContentBlock
import contentblock.FormContentBlock
import contentblock.GalleryContentBlock
import contentblock.ImageContentBlock
import contentblock.TextContentBlock
import contentblock.VideoContentBlock

object ContentBlockMapper {
    /**
     * Output order follows input order, with unrecognised blocks removed. For example, types text,
     * quiz, image give a TextContentBlock and then an ImageContentBlock. An empty list gives an
     * empty list.
     */
    fun toContentBlocks(list: List<com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto>): List<ContentBlock> =
        list
            .mapNotNull { dto ->
                when (dto.type) {
                    "image" -> {
                        // Unchecked cast: it throws if an "image" type string comes on a DTO of
                        // another subclass.
                        val d = dto as ContentBlockDto.ImageContentBlockDto
                        // A null content becomes an empty string and a null image becomes
                        // Image.sample(), so the block is still emitted.
                        ImageContentBlock(
                            content = d.content ?: "",
                            image = d.image?.imageToModel() ?: Image.sample(),
                        )
                    }

                    "audio" -> {
                        // Same cast rule as for images; the type string must match the audio
                        // subclass.
                        val d = dto as ContentBlockDto.AudioContentBlockDto
                        AudioContentBlock(
                            audio =
                                d.audio?.let {
                                    // A present audio DTO is converted by AudioMapper. When it is
                                    // null, the block carries an Audio made of the six literal
                                    // strings below.
                                    AudioMapper.toAudio(it)
                                } ?: Audio(
                                    "id",
                                    "name",
                                    "url",
                                    "type",
                                    "fileName",
                                    "format",
                                ),
                        )
                    }

                    "video" -> {
                        // The cast requires a VideoContentBlockDto; a present video is converted
                        // through the toVideo extension in DtoMappers.
                        val d = dto as ContentBlockDto.VideoContentBlockDto
                        // As with audio, a missing video still yields a block. It carries a fully
                        // built Video from literal values, with a VIMEO player marked streaming.
                        VideoContentBlock(
                            video = d.video?.let { with(VideoDtoMappers) { it.toVideo() } } ?: Video(
                                id = "id",
                                title = "name",
                                exclusiveContent = true,
                                excerpt = "excerpt",
                                thumbnails = Thumbnails("", ""),
                                slug = "slug",
                                playerInfo =
                                    PlayerInfo(
                                        videoUrl = "videourl",
                                        videoCode = "videocode",
                                        videoType = VideoProvider.VIMEO,
                                        isStreaming = true,
                                    ),
                                image = Image.sample(),
                                mainCategory =
                                    Category(
                                        "id",
                                        "name",
                                        "slug",
                                    ),
                                publishedAt =
                                    "publishedAt",
                                filterDate =
                                    "filterDate",
                                contentBlockList = emptyList(),
                                webUrl = "webUrl",
                                campaign =
                                    "a4549031-5478-4815-a0fe-128108dbe3b9",
                                sponsors =
                                    listOf(
                                        Sponsor(
                                            "1",
                                            "name",
                                            "url",
                                            Image.sample(),
                                            emptyList(),
                                            emptyList(),
                                        ),
                                    ),
                            ),
                        )
                    }

                    "text" -> {
                        // Same cast rule; the type string must match the text subclass.
                        val d = dto as ContentBlockDto.TextContentBlockDto
                        // A null text becomes an empty string rather than dropping the block.
                        TextContentBlock(
                            text = d.text ?: "",
                        )
                    }

                    "form" -> {
                        // Same cast rule; the type string must match the form subclass. In the
                        // Preset built below, presetId and randomHash are the only fields that can
                        // carry values. Every other field is empty, zero, false or null, including
                        // a limit of 0.
                        val d = dto as ContentBlockDto.FormContentBlockDto
                        // Both the form data and the preset id read d.form. When form is null, the
                        // block gets DataModule.sample() and an empty preset id. The preset randomHash is
                        // produced anew on each call.
                        FormContentBlock(
                            form = d.form?.let { toDataModule(it) } ?: DataModule.DataModulePreviews.sample(),
                            preset =
                                Preset(
                                    presetId = d.form?.id ?: "",
                                    randomHash = randomAlphanumeric(16),
                                    categoryList = listOf(),
                                    category = "",
                                    tags = listOf(),
                                    limit = 0,
                                    teamId = "",
                                    order = "",
                                    source = "",
                                    latest = false,
                                    customCollection = listOf(),
                                    path = "",
                                    format = "",
                                    origin = null,
                                    competition = null,
                                    hideAllTab = null,
                                    teamFilter = null,
                                    positionFilter = null,
                                    searcherFilter = null,
                                    nationalityFilter = null,
                                    rankings = null,
                                    edition = null,
                                    round = null,
                                    group = null,
                                    eventTypes = null,
                                    null,
                                    null,
                                    ),
                        )
                    }

                    "gallery" -> {
                        // Same cast rule; the type string must match the gallery subclass.
                        val d = dto as ContentBlockDto.GalleryContentBlockDto
                        // The title is read from the block DTO, not from the gallery. A null
                        // gallery therefore keeps the block's own title, or an empty string.
                        GalleryContentBlock(
                            gallery =
                                d.gallery?.let {
                                    // A present gallery DTO goes through toGallery. Otherwise the
                                    // block gets a Gallery built from literal values and
                                    // Image.sample(), with one Sponsor.
                                    it.toGallery()
                                } ?: Gallery(
                                    "test",
                                    "",
                                    Image.sample(),
                                    true,
                                    "24/28/2510",
                                    "asdasd",
                                    0,
                                    listOf(),
                                    "",
                                    campaign = "a4549031-5478-4815-a0fe-128108dbe3b9",
                                    sponsors =
                                        listOf(
                                            Sponsor(
                                                "1",
                                                "name",
                                                "url",
                                                Image.sample(),
                                                emptyList(),
                                                emptyList(),
                                            ),
                                        ),
                                ),
                            title = d.title ?: "",
                        )
                    }

                    else -> {
                        // Returning null here makes mapNotNull drop blocks whose type is
                        // unrecognised or null.
                        null
                    }
                }
            }.toList()
}
