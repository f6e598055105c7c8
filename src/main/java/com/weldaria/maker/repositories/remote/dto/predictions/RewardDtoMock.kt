/*
 * Builds a fixed RewardDto sample; JvmName lets Java callers reach it through the RewardDtoKt
 * class.
 */
@file:JvmName("RewardDtoKt")

package com.weldaria.maker.repositories.remote.dto.predictions

import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * The image is taken from ImageDto.getMock(), not built here.
 */
fun RewardDtoMock() = RewardDto(
    id = "73623203d5c4",
    name = "Bufanda",
    incentiveTitle = "incentiveTitle",
    incentiveSubtitle = "incentiveSubtitle",
    successTitle = "Success Prediction",
    successSubtitle = "successSubtitle",
    image = ImageDto.getMock()
)
