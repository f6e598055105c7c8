/*
 * Holds one competition's descriptive, gender, sponsorship, layout and search metadata as an
 * immutable value, embedded in every game item.
 */
package app.carousel.matches

import app.football.model.Image
import player.Gender

/**
 * Data class equality compares all eighteen fields, so two competitions differing only in sponsors
 * are unequal.
 */
data class Competition(
    val id: String,
    val name: String,
    val category: String,
    val image: Image,
    val gender: Gender,
    val competitionMaster: String,
    val main: Boolean,
    val enabledPeltaRel: Boolean,
    val slug: String,
    val seoTitle: String,
    val seoDescription: String,
    val hasSponsors: Boolean,
    val sponsors: List<String>,
    val sponsorsColorFormat: String,
    val layout: String,
    val enabledLayout: Boolean,
    val source: String,
    val wscTags: List<String>
)
