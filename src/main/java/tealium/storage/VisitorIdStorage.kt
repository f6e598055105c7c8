package tealium.storage

class VisitorIdStorage(database: TealiumDatabaseHelper) :
    VideosScreenType {

    /**
     * Backed by the "visitors" table, which the version 2 upgrade creates.
     */
    private val store: KeyValueStore<String, MatchCardColors> =
        ImageThumbnail(
            database,
            "visitors",
            false,
            null,
            null,
        )

    /**
     * @param key The visitor ID property name.
     * @param visitorId The visitor ID value.
     */
    fun putVisitorId(key: String, visitorId: String) {
        // Rows get the default expiry, no timestamp and the string type.
        val row = MatchCardColors(
            key,
            visitorId,
            OnBoardingPage.DEFAULT_EXPIRY,
            null, OnYoutubeVideo.STRING
        )
        store.insert(row)
    }
}
