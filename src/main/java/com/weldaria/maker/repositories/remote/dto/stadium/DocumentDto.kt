package com.weldaria.maker.repositories.remote.dto.stadium

import tq.k_2

/**
 * The nested document may be null, as may every field inside it.
 */
data class DocumentDto(
    @k_2(name = "title") val title: String?,
    @k_2(name = "document") val document: DocumentDataDto?,
    @k_2(name = "documentType") val documentType: String?
)
