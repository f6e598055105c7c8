package app.football.model

import app.carousel.state.PageConfig

/**
 * Only id and page may be null; every other field must be supplied.
 */
data class Cta(
    val id: String?,
    val title: String,
    val subtitle: String,
    val source: String,
    val url: String,
    val button: String,
    val image: Image,
    val page: PageConfig?
)
