package com.weldaria.maker.repositories.remote.dto.page

import tq.k_2

/**
 * The property is named pass but maps to accessControlPassword, and may be null.
 */
data class PasswordAccessControlDto(
    @k_2(name = "accessControlPassword") val pass: String?
)
