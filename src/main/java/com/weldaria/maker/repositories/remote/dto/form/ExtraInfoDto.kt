/*
 * Holds an optional button text and description, both nullable but required as constructor
 * arguments.
 */
package com.weldaria.maker.repositories.remote.dto.form

data class ExtraInfoDto(
    val buttonText: String?,
    val description: String?
)
