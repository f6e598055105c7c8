/*
 * Holds optional per-field limits and texts; each property is nullable with no default, so every
 * one must be passed.
 */
package com.weldaria.maker.repositories.remote.dto.form

data class ConfigurationDto(
    val maxLength: Int?,
    val minLength: Int?,
    val multiline: Boolean?,
    val maxFiles: Int?,
    val buttonText: String?,
    val description: String?
)
