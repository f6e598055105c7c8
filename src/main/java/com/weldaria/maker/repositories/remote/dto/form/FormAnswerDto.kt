/*
 * Holds a form reply with id, code, message and violations; violations defaults to an empty list,
 * never null.
 */
package com.weldaria.maker.repositories.remote.dto.form

data class FormAnswerDto(
    val id: String? = null,
    val code: String? = null,
    val message: String? = null,
    val violations: List<FormViolationDto> = listOf()
)
