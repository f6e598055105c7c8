package com.weldaria.maker.repositories.remote.dto.page

import tq.k_2

/**
 * Only the empty state is carried, and it may be null.
 */
data class ModuleStateDto(
    @k_2(name = "empty") val empty: ModuleEmptyStateDto?
)
