package app.styles.colors

/**
 * Where a highlighted item or section header is shown; picks the colours of that place.
 */
enum class HighlightType {
    NEXTNEWS,
    LISTNEWS,
    NEXTVIDEOS,
    RELATEDNEWS,
    RELATEDVIDEOS
}
