package news

/**
 * The kinds of content a news item can carry.
 */
enum class NewsContentType {
    NEWS,
    GALLERY,
    VIDEO,
    CUSTOM
}
