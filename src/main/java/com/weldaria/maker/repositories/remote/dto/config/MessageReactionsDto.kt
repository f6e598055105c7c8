package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Title and subtitle may each be null; nothing here supplies defaults.
 */
data class MessageReactionsDto (
    @k_2(name = "title") val title: String?,
    @k_2(name = "subtitle") val subtitle: String?
)
