/*
 * Pairs a property path with a message; the default hash is generated per instance and takes part
 * in equality.
 */
package app.form

import app.mapper5.randomAlphanumeric

data class FormViolation(
    val propertyPath: String,
    val message: String,
    val hash: String = randomAlphanumeric(16),
)
