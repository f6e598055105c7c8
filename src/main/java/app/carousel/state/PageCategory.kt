/*
 * Three page categories, each paired with the lowercase string kept in type.
 */
package app.carousel.state

enum class PageCategory(
    val type: String,
) {
    VENUE(
        type = "venue",
    ),
    COMPETITION_HUB(
        type = "competition",
    ),
    RUGBY_COMPETITION(
        type = "rugby_competition",
    )
}
