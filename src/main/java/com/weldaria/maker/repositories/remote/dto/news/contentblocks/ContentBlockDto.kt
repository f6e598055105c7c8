package com.weldaria.maker.repositories.remote.dto.news.contentblocks

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.audio.AudioDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import tq.k_2

/**
 * Each subtype fixes its own type string, so type always agrees with the Kotlin class and is never
 * set by the caller.
 */
sealed class ContentBlockDto(@k_2(name = "type") val type: String) {

    data class TextContentBlockDto(
            @k_2(name = "content") val text: String?
    ) : ContentBlockDto("text")

    data class ImageContentBlockDto(
            @k_2(name = "image") val image: ImageDto?,
            @k_2(name = "content") val content: String?
    ) : ContentBlockDto("image")

    data class VideoContentBlockDto(
            @k_2(name = "video") val video: VideoDto?
    ) : ContentBlockDto("video")

    data class AudioContentBlockDto(
            @k_2(name = "audio") val audio: AudioDto?
    ) : ContentBlockDto("audio")

    data class GalleryContentBlockDto(
            @k_2(name = "gallery") val gallery: GalleryDto?,
            @k_2(name = "title") val title: String?
    ) : ContentBlockDto("gallery")

    data class FormContentBlockDto(
            @k_2(name = "form") val form: DataModuleDto?
    ) : ContentBlockDto("form")

    /**
     * A single shared instance with type "unknown"; it has no fields, so nothing from its block is
     * kept.
     */
    object UnknownContentBlockDto : ContentBlockDto("unknown")
}
