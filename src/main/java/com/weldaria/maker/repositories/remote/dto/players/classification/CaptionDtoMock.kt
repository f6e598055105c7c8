/*
 * Builds a fixed CaptionDto for tests and previews; JvmName sets the JVM facade class to
 * CaptionDtoKt.
 */
@file:JvmName("CaptionDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.classification

/**
 * Returns a new instance on each call.
 */
fun CaptionDtoMock() = CaptionDto(
    name = "name",
    color = "color",
    type = "type"
)
