/*
 * Converts between a list of Interest choices and InterestsDto in both directions. toInterestsDto
 * folds the list into six per-type booleans, while toInterestItems rebuilds a list from a DTO. In
 * that rebuilt list the entries and their order come from a given static list, the labels from
 * string resources and the selection from the DTO.
 */
package app.profile.interests

import android.content.Context
import app.model.Interest
import app.model.InterestType
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto

/**
 * Any type missing from the list stays false, and if a type appears more than once the last
 * entry's isSelected wins, so an empty list yields a DTO with every flag false.
 */
fun List<Interest>.toInterestsDto(): InterestsDto {
    var news = false
    var videos = false
    var galleries = false
    var matches = false
    var stats = false
    var club = false

    this.forEach { interest ->
        when (interest.type) {
            InterestType.NEWS -> news = interest.isSelected
            InterestType.VIDEOS -> videos = interest.isSelected
            InterestType.GALLERIES -> galleries = interest.isSelected
            InterestType.MATCHES -> matches = interest.isSelected
            InterestType.STATS -> stats = interest.isSelected
            InterestType.CLUB -> club = interest.isSelected
        }
    }

    // The first argument is passed positionally as null, so only the six flags are taken from the
    // list.
    return InterestsDto(
        null,
        news = news,
        videos = videos,
        galleries = galleries,
        matches = matches,
        stats = stats,
        club = club
    )
}

/**
 * The static list decides which items appear and in what order, but its own names and isSelected
 * values are ignored. Each item gets a fresh localized name and the DTO's flag, with a null flag
 * read as unselected. Duplicate types in the static list give duplicate items, and an empty static
 * list gives an empty result.
 */
fun InterestsDto.toInterestItems(context: Context, interestsStatic: List<Interest>): ArrayList<Interest> {
    val items = ArrayList<Interest>()

    interestsStatic.forEach {
        when (it.type) {
            InterestType.NEWS -> items.add(
                Interest(
                    name = context.getString(R.string.news_interest),
                    isSelected = this.news ?: false,
                    type = InterestType.NEWS
                )
            )

            InterestType.VIDEOS -> items.add(
                Interest(
                    name = context.getString(R.string.videos_interest),
                    isSelected = this.videos ?: false,
                    type = InterestType.VIDEOS
                )
            )

            InterestType.GALLERIES -> items.add(
                Interest(
                    name = context.getString(R.string.galleries_interest),
                    isSelected = this.galleries ?: false,
                    type = InterestType.GALLERIES
                )
            )

            InterestType.MATCHES -> items.add(
                Interest(
                    name = context.getString(R.string.matches_interest),
                    isSelected = this.matches ?: false,
                    type = InterestType.MATCHES
                )
            )

            InterestType.STATS -> items.add(
                Interest(
                    name = context.getString(R.string.stats_interest),
                    isSelected = this.stats ?: false,
                    type = InterestType.STATS
                )
            )

            InterestType.CLUB -> items.add(
                Interest(
                    name = context.getString(R.string.club_interest),
                    isSelected = this.club ?: false,
                    type = InterestType.CLUB
                )
            )
        }
    }
    return items
}
