package converter

/**
 * Writes a value of type T as the text that is stored for it.
 */
interface ValueConverter<T> {
    fun convert(value: T): String
}
