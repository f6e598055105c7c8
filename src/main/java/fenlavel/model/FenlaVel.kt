package fenlavel.model

import app.football.model.Image
import app.football.model.SocialNetwork

/**
 * One fan club of the fan directory, as the paging mapper builds it from its DTO: every field is
 * non-null, members is already formatted for display.
 */
data class FenlaVel(
    val id: String,
    val name: String,
    val isEnrolled: Boolean,
    val members: String,
    val foundationYear: Int,
    val address: String,
    val city: String,
    val province: String,
    val country: String,
    val postalCode: String,
    val mainTelephone: String,
    val secondaryTelephone: String,
    val email: String,
    val website: String,
    val facebookUrl: String,
    val instagramUrl: String,
    val twitterUrl: String,
    val venueLocation: String,
    val logo: Image,
    val publishedAt: String,
    val socialNetworks: List<SocialNetwork>
)
