package app.stadium.model

/**
 * linkedVenueId cannot be null; equality compares all three fields, not id alone.
 */
data class Venue(
    val id: String,
    val name: String,
    val linkedVenueId: String
)
