package storage

/**
 * Turns a stored text value into a value of type [T].
 */
interface StorageParser<T> {
    fun parse(value: String): T
}
