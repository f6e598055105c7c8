/*
 * Holds a ResponseHandler whose handleResponse returns null for every response, plus stateless
 * static helpers. The helpers filter a JSON object by a name field, check arguments and throw on
 * bad ones, walk an Android context chain to its Application, and map DTOs to models. Each mapper
 * replaces a missing DTO field with an empty string, zero, false or an empty list, so the models
 * never see those nulls. The helpers share no state and need no order of calls.
 */
package app.http

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.football.model.Image
import app.football.model.PlayersListCard
import app.football.model.SocialNetwork
import app.football.model.Sponsor
import app.football.model.Thumbnails
import app.mappers.DtoMappers
import app.mapper5.imageToModel
import app.mapper3.MatchMapper
import app.rugby.RugbyTeamMatch
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import h2h.H2hMatch
import identity.ExternalIdentities
import identity.ExternalIdentity
import java.util.Locale
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

public class ResponseParser : ResponseHandler {

    override fun handleResponse(route: Route?, response: Response): Request? {
        return null
    }

    public companion object {
        @JvmStatic
        public fun filterByName(
            idFromKey: Boolean,
            searchQuery: String,
            original: JSONObject?,
            items: JSONObject?
        ): JSONObject? {
            // Only reached when the query is non-empty; entries whose name matches are copied here
            // under their original keys.
            val filtered = JSONObject()
            // An empty query returns items untouched, even when it is null.
            if (searchQuery.length == 0) {
                return items
            }
            // With a non-empty query, items must be non-null or the !! throws; an object with no
            // keys is returned as is.
            val names = items!!.names() ?: return items
            // idFromKey picks the capitalised "Name" field over "name"; every entry must hold that
            // field, or getString throws JSONException.
            val nameKey = if (idFromKey) "Name" else "name"
            val length = names.length()
            for (i in 0 until length) {
                val key = names.getString(i)
                val vendor = items.getJSONObject(key)
                val vendorName = vendor.getString(nameKey)
                // The match ignores case on both sides, so the query "AB" keeps an entry named
                // "xabc": "xabc" contains "AB" ignoring case.
                if (vendorName.lowercase(Locale.ENGLISH).contains(searchQuery, true)) {
                    filtered.put(key, vendor)
                }
            }
            return filtered
        }

        @JvmStatic
        public fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so an entry with both parts null reports the null key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        public fun checkNonnegative(value: Int, name: String) {
            // Zero passes; only values below zero throw, with the given name in the message.
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        public fun findApplication(context: Context): Application {
            // Checked before the loop so an Application passed in directly is returned without
            // unwrapping.
            if (context is Application) {
                return context
            }
            var current: Context? = context
            // Follows baseContext links until an Application appears; if the chain ends at a
            // context that is not a ContextWrapper, the loop stops and the method throws.
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        @JvmStatic
        public fun fromValue(value: String?): PlayersListCard {
            // The match is exact, so "a" does not find a card whose key is "A".
            if (value != null) {
                // Exact, case-sensitive match on value; null or unknown strings fall back to
                // A.
                val card = PlayersListCard.values().firstOrNull { it.getKey() == value }
                if (card != null) {
                    return card
                }
            }
            return PlayersListCard.A
        }

        @JvmStatic
        public fun mapExternalIdentities(dto: ExternalIdentitiesDto): ExternalIdentities {
            // A null identities list gives an empty ExternalIdentities; null name or value becomes
            // an empty string.
            val list = dto.identities?.map { identity ->
                ExternalIdentity(identity.name ?: "", identity.value ?: "")
            } ?: emptyList()
            return ExternalIdentities(list)
        }

        @JvmStatic
        public fun mapH2hMatch(dto: H2hMatchDto): H2hMatch {
            // playedGames defaults to 0, each list drops null elements, and each last game goes
            // through MatchMapper.toMatch with null as its second argument.
            return H2hMatch(
                dto.playedGames ?: 0,
                dto.homeGamesWon?.filterNotNull() ?: emptyList(),
                dto.awayGamesWon?.filterNotNull() ?: emptyList(),
                dto.wonGames?.filterNotNull() ?: emptyList(),
                dto.lostGames?.filterNotNull() ?: emptyList(),
                dto.drawnGames?.filterNotNull() ?: emptyList(),
                dto.lastGames?.filterNotNull()?.map { match -> MatchMapper.toMatch(match, null) } ?: emptyList()
            )
        }

        @JvmStatic
        public fun mapSocialNetworks(dto: SocialNetworkListDto): List<SocialNetwork> {
            // A null data list yields an empty list; each missing name, url or type becomes an
            // empty string.
            return dto.data?.map { network ->
                SocialNetwork(network.name ?: "", network.url ?: "", network.type ?: "")
            } ?: emptyList()
        }

        @JvmStatic
        public fun mapSponsors(list: List<SponsorDto>?): ArrayList<Sponsor> {
            // A null input list gives an empty, mutable result rather than null.
            val result = ArrayList<Sponsor>()
            if (list != null) {
                for (dto in list) {
                    result.add(DtoMappers.toSponsor(dto))
                }
            }
            return result
        }

        @JvmStatic
        public fun mapTeams(list: List<TeamDto>): ArrayList<RugbyTeamMatch> {
            // Presized to the input size, since exactly one RugbyTeamMatch is added per TeamDto.
            val result = ArrayList<RugbyTeamMatch>(list.size)
            for (dto in list) {
                // Read once into a local so the null check and the imageToModel call see the same
                // value; a missing image becomes an Image of empty strings.
                val image = dto.image
                result.add(
                    RugbyTeamMatch(
                        dto.id ?: "",
                        dto.teamMaster ?: "",
                        dto.name ?: "",
                        dto.shortName ?: "",
                        dto.nickname ?: "",
                        dto.displayName ?: "",
                        dto.slug ?: "",
                        if (image != null) image.imageToModel() else Image("", "", "", "", Thumbnails("", "")),
                        dto.shield ?: "",
                        dto.shieldUrl ?: "",
                        dto.streakGame ?: emptyList(),
                        dto.ownTeam ?: false,
                        dto.webPageUrl ?: "",
                        dto.facebookUrl ?: "",
                        dto.twitterUrl ?: "",
                        dto.instagramUrl ?: "",
                        dto.colorAccent ?: "",
                        dto.isClickable ?: false
                    )
                )
            }
            return result
        }
    }
}
