package storage

/**
 * Checks a stored text value and gives the result of the check.
 */
interface StorageValidator {
    fun validate(value: String): Any
}
