/*
 * Describes one form field: its id, type, name, texts, position and flags, plus a nested
 * ConfigurationDto, OptionDto list and ExtraInfoDto, which default to null along with label.
 */
package com.weldaria.maker.repositories.remote.dto.form

data class FormDto(
    val id: String?,
    val type: String?,
    val name: String?,
    val label: String? = null,
    val placeholder: String?,
    val position: Int?,
    val required: Boolean?,
    val unique: Boolean?,
    val configuration: ConfigurationDto? = null,
    val options: List<OptionDto>? = null,
    val extraInfo: ExtraInfoDto? = null
)
