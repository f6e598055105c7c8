package app.news

enum class NewsCardStyle(private val keyList: List<String>) {
    A(listOf("news-app-list-card-a", "news-app-list-card-c", )),
    B(listOf("news-app-list-card-b", "news-app-list-card-d", ));

    /**
     * Each style yields two keys, in the order written in its constant.
     */
    fun getKeyList(): List<String> {
        return keyList
    }
}

/** The card style whose keys hold this variant key; an unknown or empty key gives style A. */
fun String.toNewsCardStyle(): NewsCardStyle =
    NewsCardStyle.values().firstOrNull { this in it.getKeyList() } ?: NewsCardStyle.A
