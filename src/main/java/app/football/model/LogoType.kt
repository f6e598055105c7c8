package app.football.model

/**
 * Which logo of a broadcaster to draw: the plain one, or the white or black variant for a coloured
 * or dark background.
 */
enum class LogoType {
    GENERIC,
    WHITE,
    BLACK
}
