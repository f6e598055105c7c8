package com.weldaria.maker.repositories.remote.dto.stadium

import tq.k_2

/**
 * Every field is nullable; a page link may lack url or target.
 */
data class PageTypeDto(
    @k_2(name = "type") val type: String?,
    @k_2(name = "page") val page: String?,
    @k_2(name = "url") val url: String?,
    @k_2(name = "target") val target: String?,
    @k_2(name = "buttonText") val buttonText: String?
)
