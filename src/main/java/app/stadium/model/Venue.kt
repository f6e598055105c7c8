package app.stadium.model

/**
 * linkedVenueId cannot be null; equality compares all four fields, not id alone. areaName is the
 * fallback a match header shows when the venue has no name.
 */
data class Venue(
    val id: String,
    val name: String,
    val linkedVenueId: String,
    val areaName: String = ""
)
