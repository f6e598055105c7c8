/*
 * Describes one page module decoded by Moshi. It holds identity and type strings and a tag list,
 * plus nested info, config, preset, data and state objects, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json

data class ModuleDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "subtype") val subtype: String?,
    @Json(name = "info") val info: InfoDto?,
    @Json(name = "config") val config: ModuleConfigDto?,
    @Json(name = "preset") val preset: PresetDto?,
    @Json(name = "content") val content: String?,
    @Json(name = "data") val data: DataModuleDto?,
    @Json(name = "state") val state: ModuleStateDto?,
    @Json(name = "campaign") val campaign: String?,
    @Json(name = "contentType") val contentType: String?,
    @Json(name = "wscTags") val wscTags: List<String>?
) {
    companion object {
        /**
         * This is a getter, not a stored value, so each access builds a new ModuleDto.
         */
        val mock: ModuleDto
            get() {
                // The sample is a form module with an empty subtype, contentType and tag list, and
                // every nested object null, so code reading it must handle those nulls.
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
