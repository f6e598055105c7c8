package gamedetail.summary

// Item mapper that gives no value for any item.
object ReturnNullFunction : (Any?) -> Any? {
    /**
     * The argument is ignored, so every item, null included, yields null.
     */
    override fun invoke(p1: Any?) = null
}
