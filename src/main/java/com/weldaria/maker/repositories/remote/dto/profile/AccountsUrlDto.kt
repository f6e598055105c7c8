package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * Each URL may be null on its own, so check each one before using it.
 */
data class AccountsUrlDto(
    @k_2(name = "editUrl")
    val editUrl: String?,
    @k_2(name = "logoutUrl")
    val logoutUrl: String?,
    @k_2(name = "unsubscribeUrl")
    val unsubscribeUrl: String?
)
