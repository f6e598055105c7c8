package onetrust.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.football.model.Image
import app.football.model.Thumbnails
import app.football.players.Team
import app.football.players.TeamEdition
import app.mapper.mapTeam
import app.mapper.mapVenue
import app.mapping.toGroupModel
import app.stadium.model.Venue
import app.team.Group
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import com.weldaria.maker.ui.onetrust.OTBannerActivity
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import player.Gender

/**
 * Null DTO fields become empty-string placeholders, so team, venue and group are never null in the
 * result.
 */
fun TeamEditionDto.mapEdition(): TeamEdition {
    return TeamEdition(
        id = id ?: "",
        // Empty placeholder team when the DTO has none
        team = team?.mapTeam(null) ?: Team(
            "", "", "", "", "", "", "",
            Venue("", "", ""),
            "", "", "", "",
            Image("", "", "", "", Thumbnails("", "")),
            "", false, Gender("", "", ""),
            Image("", "", "", "", Thumbnails("", "")),
            emptyList(), emptyList(),
            "", "", "", "", "", "", "",
            false, false, emptyList(),
        ),
        venue = venue?.mapVenue() ?: Venue("", "", ""),
        group = group?.toGroupModel() ?: Group("", "", "", null)
    )
}

/**
 * The SDK is only created and queried when show is true. Otherwise nothing is launched.
 */
fun showBannerIfNeeded(context: Context, show: Boolean) {
    val shouldShowBanner =
        if (show) {
            val publisher = OTPublishersHeadlessSDK(context)
            publisher.shouldShowBanner()
        } else {
            false
        }

    // OTBannerActivity opens only when the SDK reports that the banner should be shown.
    if (shouldShowBanner) {
        ContextCompat.startActivity(context, Intent(context, OTBannerActivity::class.java), null)
    }
}
