/*
 * Selector that ignores its argument and always returns null.
 */
package app.calendar.matches

internal object NullItemKeyFunction : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
