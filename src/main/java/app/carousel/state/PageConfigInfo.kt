package app.carousel.state

/**
 * total is set separately and is never checked against data.size.
 */
data class PageConfigInfo(
    val total: Int,
    val data: List<PageConfig>,
)
