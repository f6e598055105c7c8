package app.carousel.params

import app.carousel.matches.Gameweek
import app.team.Group

// Una fase de competición
data class Round(
    val id: String,
    val name: String,
    val type: String,
    val groups: List<Group>,
    val gameweeks: List<Gameweek>,
    val currentGameweek: Gameweek
)
