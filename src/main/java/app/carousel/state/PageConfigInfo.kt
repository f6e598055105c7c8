package app.carousel.state

/**
 * total is set separately and is never checked against data.size.
 */
data class PageConfigInfo(
    val total: Int,
    val data: List<PageConfig>,
) {
    /** The pages under the name the layout screens read them by. */
    val configs: List<PageConfig> get() = data
}
