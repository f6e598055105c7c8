package app.http

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.football.model.Image
import app.football.model.PlayersListCard
import app.football.model.SocialNetwork
import app.football.model.Thumbnails
import app.mapper5.DtoMappers
import app.mapper.image.ImageMapper
import app.mapper3.MatchMapper
import app.team.Team
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.DataModels.i_2
import com.lansano.otpublishers.headless.UI.DataModels.j_2
import h2h.H2hMatch
import identity.ExternalIdentities
import identity.ExternalIdentity
import java.util.Locale
import org.json.JSONObject

public class ResponseParser : ResponseHandler {

    /**
     * Always null: no response ever leads to a follow-up request.
     */
    override fun handleResponse(route: Route?, response: HttpResponse): HttpRequest? {
        return null
    }

    public companion object {
        @JvmStatic
        public fun parseConsentItems(items: JSONObject, idFromKey: Boolean): ArrayList<i_2> {
            val list = ArrayList<i_2>()
            // An empty object has null names(), giving an empty list.
            val names = items.names() ?: return list
            val length = names.length()
            for (i in 0 until length) {
                // Every value must be an object; getJSONObject throws otherwise and aborts the
                // whole list.
                val itemJson = items.getJSONObject(names.get(i).toString())
                // -1 stays when consent is missing or not an int, which maps to NoToggle.
                var consent = -1
                var name = ""
                val item: i_2
                if (idFromKey) {
                    val id = names.get(i).toString()
                    var parsedName: String? = ""
                    // A missing field throws here; the catch keeps the empty default name.
                    try {
                        parsedName = itemJson.getString("Name")
                    } catch (e: Exception) {
                    }
                    if (parsedName != null) {
                        name = parsedName
                    }
                    try {
                        consent = itemJson.getInt("consent")
                    } catch (e: Exception) {
                    }
                    // 0, 1 and 2 map to Deny, Grant and AlwaysActive; anything else is NoToggle.
                    val state = when (consent) {
                        0 -> j_2.Deny
                        1 -> j_2.Grant
                        2 -> j_2.AlwaysActive
                        else -> j_2.NoToggle
                    }
                    item = i_2(id, name, state)
                } else {
                    // Without a readable id the item keeps the id "-1".
                    var id = "-1"
                    var parsedId: String? = "-1"
                    try {
                        parsedId = itemJson.getString("id")
                    } catch (e: Exception) {
                    }
                    if (parsedId != null) {
                        id = parsedId
                    }
                    var parsedName: String? = ""
                    try {
                        parsedName = itemJson.getString("name")
                    } catch (e: Exception) {
                    }
                    if (parsedName != null) {
                        name = parsedName
                    }
                    try {
                        consent = itemJson.getInt("consent")
                    } catch (e: Exception) {
                    }
                    val state = when (consent) {
                        0 -> j_2.Deny
                        1 -> j_2.Grant
                        2 -> j_2.AlwaysActive
                        else -> j_2.NoToggle
                    }
                    item = i_2(id, name, state)
                }
                list.add(item)
            }
            return list
        }

        @JvmStatic
        public fun filterByName(
            idFromKey: Boolean,
            searchQuery: String,
            original: JSONObject?,
            items: JSONObject?
        ): JSONObject? {
            val filtered = JSONObject()
            // Checked before items is dereferenced, so an empty query returns null items as is.
            if (searchQuery.length == 0) {
                return items
            }
            val names = items!!.names() ?: return items
            val nameKey = if (idFromKey) "Name" else "name"
            val length = names.length()
            for (i in 0 until length) {
                val key = names.getString(i)
                val vendor = items.getJSONObject(key)
                // An entry without the name key makes getString throw, ending the whole filter.
                val vendorName = vendor.getString(nameKey)
                // Matching ignores case, so the query "Ab" matches the name "xaby".
                if (vendorName.lowercase(Locale.ENGLISH).contains(searchQuery, true)) {
                    filtered.put(key, vendor)
                }
            }
            return filtered
        }

        @JvmStatic
        public fun logException(e: Exception, builder: StringBuilder, tag: String, priority: Int) {
            // A null message is appended as the text "null".
            builder.append(e.message)
            OTLogger.b(priority, tag, builder.toString())
        }

        @JvmStatic
        public fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so a pair with both null reports the key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        public fun checkNonnegative(value: Int, name: String) {
            // Zero passes; only values below zero throw.
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        public fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            var current: Context? = context
            // Stops at the first context that is not a wrapper, including a null base.
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        @JvmStatic
        public fun toPlayersListCard(value: String?): PlayersListCard {
            if (value != null) {
                // Exact, case-sensitive match on value; null or unknown strings fall back to
                // DEFAULT.
                val card = PlayersListCard.values().firstOrNull { it.value == value }
                if (card != null) {
                    return card
                }
            }
            return PlayersListCard.DEFAULT
        }

        @JvmStatic
        public fun toExternalIdentities(dto: ExternalIdentitiesDto): ExternalIdentities {
            // Null names and values become empty strings; a null list becomes an empty one.
            val list = dto.identities?.map { identity ->
                ExternalIdentity(identity.name ?: "", identity.value ?: "")
            } ?: emptyList()
            return ExternalIdentities(list)
        }

        @JvmStatic
        public fun toH2hMatch(dto: H2hMatchDto): H2hMatch {
            // Null counts become 0 and null lists empty; each last game is mapped with null as the
            // second argument.
            return H2hMatch(
                dto.playedGames ?: 0,
                dto.homeGamesWon ?: emptyList(),
                dto.awayGamesWon ?: emptyList(),
                dto.wonGames ?: emptyList(),
                dto.lostGames ?: emptyList(),
                dto.drawnGames ?: emptyList(),
                dto.lastGames?.map { match -> MatchMapper.toMatch(match, null) } ?: emptyList()
            )
        }

        @JvmStatic
        public fun toSocialNetworks(dto: SocialNetworkListDto): List<SocialNetwork> {
            // Null fields become empty strings and a null list an empty one.
            return dto.data?.map { network ->
                SocialNetwork(network.name ?: "", network.url ?: "", network.type ?: "")
            } ?: emptyList()
        }

        @JvmStatic
        public fun toSponsors(list: List<SponsorDto>?): ArrayList<Any?> {
            // Null input yields an empty list; otherwise one entry per dto, in input order.
            val result = ArrayList<Any?>()
            if (list != null) {
                for (dto in list) {
                    result.add(DtoMappers.toSponsor(dto))
                }
            }
            return result
        }

        @JvmStatic
        public fun toTeams(list: List<TeamDto>): ArrayList<Team> {
            // Presized to the input, one Team per dto in order; null text becomes "" and null
            // flags false.
            val result = ArrayList<Team>(list.size)
            for (dto in list) {
                val image = dto.image
                result.add(
                    Team(
                        dto.id ?: "",
                        dto.teamMaster ?: "",
                        dto.name ?: "",
                        dto.shortName ?: "",
                        dto.nickname ?: "",
                        dto.displayName ?: "",
                        dto.slug ?: "",
                        if (image != null) ImageMapper.toImage(image) else Image("", "", "", "", Thumbnails("", "")),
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
