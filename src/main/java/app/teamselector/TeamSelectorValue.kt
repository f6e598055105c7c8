/*
 * Holds a team's image URL and name; equality on both fields decides selection.
 */
package app.teamselector

internal data class TeamSelectorValue(
    val imageUrl: String,
    val teamName: String
)
