/*
 * Holds one choice with id, name and a Long position, all nullable and without defaults.
 */
package com.weldaria.maker.repositories.remote.dto.form

data class OptionDto(
    val id: String?,
    val name: String?,
    val position: Long?
)
