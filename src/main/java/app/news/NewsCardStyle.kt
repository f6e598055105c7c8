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
