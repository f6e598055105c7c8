package com.weldaria.maker.repositories.remote.dto.page

import json.JsonName

/**
 * Maps only the gender key, as an unparsed string that may be null.
 */
data class ExtraMetadataDto(
    @JsonName(name = "gender") val gender: String?
)
