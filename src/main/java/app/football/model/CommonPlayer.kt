package app.football.model

/**
 * A player summary made only of strings: images, names and position.
 */
data class CommonPlayer(
    val id: String,
    val image: String,
    val name: String,
    val nickname: String,
    val teamImage: String,
    val position: String
)
