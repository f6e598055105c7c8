package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto
import tq.k_2

/**
 * Every field is nullable, so a consumer must handle any of the three button slots or texts being
 * null.
 */
data class InfoDto(
    @k_2(name="title") val title: String?,
    @k_2(name="button") val button: ButtonDto?,
    @k_2(name="buttonBottom") val buttonBottom: ButtonDto?,
    @k_2(name="buttonTop") val buttonTop: ButtonDto?,
    @k_2(name="subtitle") val subtitle: String?,
)
