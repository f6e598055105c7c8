package converter

/**
 * Turns a value into the text that is stored or sent for it.
 */
interface ValueConverter<T> {
    fun convert(value: T): String
}
