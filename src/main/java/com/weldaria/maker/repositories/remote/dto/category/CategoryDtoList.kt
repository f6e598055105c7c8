package com.weldaria.maker.repositories.remote.dto.category

import tq.k_2

/**
 * Fields are var, so unlike the other list DTOs they can be reassigned.
 */
data class CategoryDtoList(
    @k_2(name = "total") var total: Int?,
    @k_2(name = "data") var data: List<CategoryDto>?
)
