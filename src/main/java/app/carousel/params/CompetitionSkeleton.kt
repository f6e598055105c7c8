package app.carousel.params

import app.carousel.matches.Competition
import app.carousel.matches.Edition
import app.carousel.matches.Gameweek
import app.carousel.matches.Season

// Estructura completa de una edición
data class CompetitionSkeleton(
    val season: Season,
    val edition: Edition,
    val competition: Competition,
    val rounds: List<Round>,

    val currentGameweek: Gameweek,  // Gameweek actual

)
