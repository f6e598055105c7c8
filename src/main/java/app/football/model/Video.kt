/*
 * A video item combining text, thumbnails, optional playback info, category, content blocks and
 * sponsors.
 */
package app.football.model

import contentblock.ContentBlock
import java.io.Serializable

/**
 * Java serialization needs every non-null field value to be serializable; sponsors alone can be
 * reassigned.
 */
data class Video(
    val id: String,
    val title: String,
    val exclusiveContent: Boolean,
    val excerpt: String,
    val thumbnails: Thumbnails,
    val slug: String,
    val playerInfo: PlayerInfo?,
    val image: Image?,
    val mainCategory: Category,
    val publishedAt: String,
    val filterDate: String,
    val contentBlockList: List<ContentBlock>,
    val webUrl: String,
    val campaign: String?,
    var sponsors: List<Sponsor>?
) : Serializable
