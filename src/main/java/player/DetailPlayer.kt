/*
 * Holds one player's full profile as a single immutable value: identity and biography strings,
 * nested gender, nationality and preferred-foot records, squad entries, competition stats, and
 * social and website links that may each be null.
 */
package player

import androidx.compose.runtime.Immutable

import app.football.model.Image
import app.football.players.Player2
import app.stats4.StatsCompetition

/**
 * The annotation promises Compose that no property changes after construction, so the lists passed
 * in must not be mutated later.
 */
@Immutable
data class DetailPlayer(
    val gender: Gender,
    val nationality: Nationality,
    val squads: List<Player2>,
    val id: String,
    val name: String,
    val nickname: String,
    val description: String,
    val slug: String,
    val career: String,
    val debut: String,
    val birthDate: String,
    val birthPlace: String,
    val image: Image,
    val weight: Float,
    val height: Float,
    val preferredFoot: PreferredFoot,
    val facebookUrl: String?,
    val instagramUrl: String?,
    val twitterUrl: String?,
    val websiteUrl: String?,
    val storeUrl: String?,
    val international: Boolean,
    val community: Boolean,
    val stats: List<StatsCompetition>,
    val wscTags: List<String>,
)
