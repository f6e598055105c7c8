/*
 * Holds one news item's identity, headline texts, image, dates, category, ordered content blocks
 * and author, with sponsor the only property reassignable after construction.
 */
package news

import app.football.model.Category
import app.football.model.Image
import app.football.model.Sponsor
import contentblock.ContentBlock

/**
 * Equality, hashing and copy cover every constructor property, sponsor included; sponsor defaults
 * to null when omitted.
 */
data class News(
        val id: String,
        val type: NewsType,
        val title: String,
        val exclusiveContent: Boolean,
        val alt: String,
        val subTitle: String,
        val image: Image,
        val date: String,
        val filterDate: String,
        val mainCategory: Category,
        val contentBlocks: List<ContentBlock>,
        val author: String,
        val caption: String?,
        val webUrl: String,
        val campaign: String?,
        var sponsor: List<Sponsor>? = null
)
