package news.detail

/**
 * The layout of a news detail's header: A draws the title over the image, B below it. The
 * screen picks it from the card style of the list the news was opened from.
 */
enum class ContentHelper {
    A,
    B
}
