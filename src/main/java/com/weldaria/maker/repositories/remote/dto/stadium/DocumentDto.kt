/*
 * Pairs a title and documentType with a nested DocumentDataDto; missing keys decode as null.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.squareup.moshi.Json

data class DocumentDto(
    @Json(name = "title") val title: String?,
    @Json(name = "document") val document: DocumentDataDto?,
    @Json(name = "documentType") val documentType: String?
)
