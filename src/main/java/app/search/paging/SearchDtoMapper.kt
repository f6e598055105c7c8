/*
 * Turns one search result DTO into a ListEntry for the UI by picking the news, gallery, video or
 * player mapper function that matches its concrete subtype. SearchPagingFlow creates one mapper
 * for each paged item and calls map on it once.
 */
package app.search.paging

import app.ui.item.ListEntry
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchDto
import mappers.toGalleryResult
import mappers.toNewsSearchItem
import mappers.toPlayerSearchItem
import mappers.toVideoSearchItem

class SearchDtoMapper(private val value: SearchInfoDto) {

    fun map(): ListEntry {
        return when (value) {
            is NewsSearchDto -> {
                toNewsSearchItem(value)
            }

            is GalleriesSearchDto -> {
                toGalleryResult(value)
            }

            is VideosSearchDto -> {
                toVideoSearchItem(value)
            }

            is PlayersSearchDto -> {
                toPlayerSearchItem(value)

            }

            else -> {
                // Any other SearchInfoDto subtype has no mapping, so map throws a bare Exception
                // with no message.
                throw Exception()
            }
        }
    }
}
