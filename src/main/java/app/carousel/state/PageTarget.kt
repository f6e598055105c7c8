package app.carousel.state

/**
 * The class is sealed with only these two subclasses, so a when over PageTarget can be exhaustive.
 * Neither subclass is a data class, so two targets with the same pageId are not equal.
 */
sealed class PageTarget(
    val pageId: String,
) {
    class PageIdTarget(pageId: String) : PageTarget(pageId) {
        // The index is accepted but not kept.
        constructor(pageId: String, index: Int) : this(pageId)
    }

    class DirectPageTarget(pageId: String) : PageTarget(pageId)
}
