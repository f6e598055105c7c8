package app.config

/**
 * Holds a title and subtitle text pair as immutable configuration.
 */
data class AppSegmentation(
    val title: String,
    val subtitle: String
)
