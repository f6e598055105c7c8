/*
 * Holds a campaign's id, name, optional start/end times and optional sponsors.
 */
package app.campaign

import app.football.model.Sponsor

data class Campaign(
    val id: String,
    val name: String,
    val startDateTime: String?,
    val endDateTime: String?,
    val sponsors: List<Sponsor>?,
)
