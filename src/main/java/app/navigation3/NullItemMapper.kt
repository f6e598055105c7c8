package app.navigation3

// Maps every item to a null content type.
object NullItemMapper : (Any?) -> Any? {
    /**
     * Returns null for every item, so all items share a single content type.
     */
    override fun invoke(item: Any?) = null
}
