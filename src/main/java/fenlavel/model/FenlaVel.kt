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
) {
    // The names the two card variants read these fields under: the club's name and logo, its
    // foundation year as the tag number, its formatted member count and its contact lines.
    val title: String get() = name
    val image: Image? get() = logo
    val count: Int get() = foundationYear
    val badge: Int get() = foundationYear
    val memberCount: String get() = members
    val detail1: String get() = mainTelephone
    val detail2: String get() = secondaryTelephone
    val detail3: String get() = email
    val detail4: String get() = website
}
