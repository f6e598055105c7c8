/*
 * Models the typed blocks that make up an article body, where each subclass fixes its type tag
 * through the sealed parent's constructor.
 */
package com.weldaria.maker.repositories.remote.dto.news.contentblocks

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.audio.AudioDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json

/**
 * Because the class is sealed, every block kind is listed in this file, so a when over it can
 * cover all cases without an else branch.
 */
sealed class ContentBlockDto(@Json(name = "type") val type: String) {

    /**
     * The JSON key content is read into the property named text.
     */
    data class TextContentBlockDto(
            @Json(name = "content") val text: String?
    ) : ContentBlockDto("text")

    data class ImageContentBlockDto(
            @Json(name = "image") val image: ImageDto?,
            @Json(name = "content") val content: String?
    ) : ContentBlockDto("image")

    data class VideoContentBlockDto(
            @Json(name = "video") val video: VideoDto?
    ) : ContentBlockDto("video")

    data class AudioContentBlockDto(
            @Json(name = "audio") val audio: AudioDto?
    ) : ContentBlockDto("audio")

    data class GalleryContentBlockDto(
            @Json(name = "gallery") val gallery: GalleryDto?,
            @Json(name = "title") val title: String?
    ) : ContentBlockDto("gallery")

    /**
     * A form block reuses DataModuleDto as its payload under the key form.
     */
    data class FormContentBlockDto(
            @Json(name = "form") val form: DataModuleDto?
    ) : ContentBlockDto("form")

    /**
     * This is a single shared object with no fields, so every block of this kind is the same
     * instance and compares equal.
     */
    object UnknownContentBlockDto : ContentBlockDto("unknown")
}
