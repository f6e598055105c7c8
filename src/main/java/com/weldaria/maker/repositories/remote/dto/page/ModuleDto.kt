package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import tq.k_2

/**
 * Every field is nullable, even id and type, so code reading a module must cope with each being
 * null.
 */
data class ModuleDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "type") val type: String?,
    @k_2(name = "subtype") val subtype: String?,
    @k_2(name = "info") val info: InfoDto?,
    @k_2(name = "config") val config: ModuleConfigDto?,
    @k_2(name = "preset") val preset: PresetDto?,
    @k_2(name = "content") val content: String?,
    @k_2(name = "data") val data: DataModuleDto?,
    @k_2(name = "state") val state: ModuleStateDto?,
    @k_2(name = "campaign") val campaign: String?,
    @k_2(name = "contentType") val contentType: String?,
    @k_2(name = "wscTags") val wscTags: List<String>?
) {
    companion object {
        /**
         * A getter builds a new instance on every access, so callers never share one object.
         */
        val mock: ModuleDto
            get() {
                // Only id and type carry values; subtype, contentType and wscTags are non-null
                // while every nested object stays null.
                return ModuleDto(
                    id = "id",
                    type = "form",
                    subtype = "",
                    info = null,
                    config = null,
                    preset = null,
                    content = null,
                    data = null,
                    state = null,
                    campaign = null,
                    contentType = "",
                    wscTags = listOf<String>()
                )
            }
    }
}
