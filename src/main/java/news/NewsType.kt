package news

/**
 * How a news item is shown: the highlighted item or an item of the list.
 */
enum class NewsType {
    HIGHLIGHTED,
    LIST
}
