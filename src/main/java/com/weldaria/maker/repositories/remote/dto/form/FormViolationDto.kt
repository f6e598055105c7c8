/*
 * Pairs a property path with a message, both null by default; FormAnswerDto holds a list of these.
 */
package com.weldaria.maker.repositories.remote.dto.form

data class FormViolationDto(
    val propertyPath: String? = null,
    val message: String? = null
)
