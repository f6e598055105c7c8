/*
 * Validates stored strings as positive integers.
 */
package util.parse

import storage.StorageValidator

internal class PositiveIntValidator : StorageValidator {
    /**
     * Returns a Boolean. Non-numeric input throws NumberFormatException.
     */
    override fun validate(value: String): Any =
        value.toInt() > 0
}
