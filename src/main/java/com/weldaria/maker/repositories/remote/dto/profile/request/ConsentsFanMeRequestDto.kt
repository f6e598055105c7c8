/*
 * Moshi-mapped request body carrying two nullable string lists, one under the JSON key "consents"
 * and one under "noConsents".
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class ConsentsFanMeRequestDto constructor(
    @Json(name = "consents")
    val consents: List<String>?,

    @Json(name = "noConsents")
    val noConsents: List<String>?
)
