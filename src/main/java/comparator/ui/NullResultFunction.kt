/*
 * Transformation that maps any item, null included, to null.
 */
package comparator.ui

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
